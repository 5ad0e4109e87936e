/*
 * Opens IssueListActivity for the tapped issue. Year and volume come from the group's VolumeInfo,
 * the issue from the child map's "issue" entry, and the ISSN and language from the activity.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import cn.sylatec.cephalalgia.model.VolumeInfo;

import java.util.Map;

final class MagzineIssueChildClickListener implements
		ExpandableListView.OnChildClickListener {
	private MagzineIssueActivity activity;

	MagzineIssueChildClickListener(MagzineIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Map item = (Map) this.activity.adapter.getChild(groupPosition,
				childPosition);
		VolumeInfo volume = (VolumeInfo) this.activity.adapter
				.getGroup(groupPosition);

		// No "list" extra is added, so IssueListActivity finds no issues and queries for them
		// itself.
		Bundle bundle = new Bundle();
		bundle.putString("issn", this.activity.issn);
		bundle.putString("year", volume.getYear());
		bundle.putString("vol", volume.getVol());
		bundle.putString("issue", (String) item.get("issue"));
		bundle.putString("language", this.activity.language);

		this.activity.openActivity(IssueListActivity.class, bundle);
		// Returning true marks the click as handled.
		return true;
	}
}
