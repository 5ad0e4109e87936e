package cn.sylatec.cephalalgia.activity.fragment;

import android.view.View;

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
	// 2131099836 and 2131099837 are 0x7f0600bc and 0x7f0600bd in decimal, the issueTab and
	// volumeTab ids.
	switch (v.getId())
	{
	case 2131099836:
	    // Refetches only after a missing or failed result. The view switches at once, and the
	    // callback fills it later.
	    if (issueFragment.issue == null)
	    {
		new FetchLatestIssueTask(issueFragment.issueCallback, issueFragment.presenter).execute(new String[] { "Cephalalgia_cn" });
	    }
	    issueFragment.issueView.setVisibility(0);
	    issueFragment.volumeList.setVisibility(8);
	    issueFragment.issueTab.setTextColor(issueFragment.getResources().getColorStateList(0x7f080021));
	    issueFragment.volumeTab.setTextColor(issueFragment.getResources().getColorStateList(0x7f080023));
	    break;
	case 2131099837:
	    // A null or empty volume list is fetched again on every click of this tab.
	    if (issueFragment.volumes == null || issueFragment.volumes.size() <= 0)
	    {
		new LoadListByKeyTask(issueFragment.volumeCallback, issueFragment.presenter).execute(new String[] { "Cephalalgia_cn" });
	    }
	    issueFragment.issueView.setVisibility(8);
	    issueFragment.volumeList.setVisibility(0);
	    issueFragment.volumeTab.setTextColor(issueFragment.getResources().getColorStateList(0x7f080021));
	    issueFragment.issueTab.setTextColor(issueFragment.getResources().getColorStateList(0x7f080023));
	    break;
	default:
	    break;
	}
    }
}
