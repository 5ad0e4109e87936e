/*
 * Opens IssueListActivity for a tapped issue in the volume list. The tapped child's "issue" value
 * and its group's VolumeInfo year and volume go into the Bundle with the fixed journal key and
 * language "cn".
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.sylatec.cephalalgia.activity.BaseActivity;
import cn.sylatec.cephalalgia.activity.IssueListActivity;
import cn.sylatec.cephalalgia.model.VolumeInfo;

import java.util.Map;

final class VolumeClickListener implements ExpandableListView.OnChildClickListener
{
    private IssueFragment issueFragment;

    VolumeClickListener(IssueFragment issueFragment)
    {
	this.issueFragment = issueFragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
	// Children must be Maps and groups must be VolumeInfo, or the casts throw ClassCastException.
	Map book = (Map) issueFragment.volumeAdapter.getChild(groupPosition, childPosition);
	VolumeInfo vol = (VolumeInfo) issueFragment.volumeAdapter.getGroup(groupPosition);
	Bundle bundle = new Bundle();
	bundle.putString("issn", "Cephalalgia_cn");
	bundle.putString("year", vol.getYear());
	bundle.putString("vol", vol.getVol());
	bundle.putString("issue", (String) book.get("issue"));
	bundle.putString("language", "cn");
	((BaseActivity) issueFragment.getActivity()).openActivity(IssueListActivity.class, bundle);
	// Returning true marks the click as handled.
	return true;
    }
}
