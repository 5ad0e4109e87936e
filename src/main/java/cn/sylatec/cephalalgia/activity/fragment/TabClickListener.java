/*
 * Switches IssueFragment between its current-issue panel and its volume list. Each tab shows its
 * own panel, hides the other and swaps the two tab colours. A fetch starts first only when that
 * tab's data is missing: the latest issue when issue is null, or the volume list when volumes is
 * null or empty. The results arrive in IssueCallback and VolumeCallback.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.view.View;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.task.FetchLatestIssueTask;
import cn.sylatec.cephalalgia.task.LoadListByKeyTask;

final class TabClickListener implements View.OnClickListener
{
    private IssueFragment issueFragment;

    TabClickListener(IssueFragment issueFragment)
    {
	this.issueFragment = issueFragment;
    }

    @Override
    public final void onClick(View v)
    {
	switch (v.getId())
	{
	case R.id.magzine_cn_current_issue:
	    // Clicking again after a fetch that returned nothing retries, because IssueCallback leaves
	    // issue null in that case.
	    if (issueFragment.issue == null)
	    {
		new FetchLatestIssueTask(issueFragment.issueCallback, issueFragment.api).execute(new String[] { "Cephalalgia_cn" });
	    }
	    issueFragment.issueView.setVisibility(View.VISIBLE);
	    issueFragment.volumeList.setVisibility(View.GONE);
	    issueFragment.issueTab.setTextColor(issueFragment.getResources().getColorStateList(R.color.main_tab_text_select));
	    issueFragment.volumeTab.setTextColor(issueFragment.getResources().getColorStateList(R.color.list_item_title));
	    break;
	case R.id.magzine_cn_prev_issue:
	    // An earlier empty result counts as missing, so each click fetches again until volumes
	    // arrive.
	    if (issueFragment.volumes == null || issueFragment.volumes.size() <= 0)
	    {
		new LoadListByKeyTask(issueFragment.volumeCallback, issueFragment.api).execute(new String[] { "Cephalalgia_cn" });
	    }
	    issueFragment.issueView.setVisibility(View.GONE);
	    issueFragment.volumeList.setVisibility(View.VISIBLE);
	    issueFragment.volumeTab.setTextColor(issueFragment.getResources().getColorStateList(R.color.main_tab_text_select));
	    issueFragment.issueTab.setTextColor(issueFragment.getResources().getColorStateList(R.color.list_item_title));
	    break;
	default:
	    break;
	}
    }
}
