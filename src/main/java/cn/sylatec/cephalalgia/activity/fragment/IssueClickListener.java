/*
 * Handles taps on the issue header and its detail button. When an issue with at least one article
 * group is loaded, it opens IssueListActivity with the groups, the issue's year, volume and
 * number, and language "cn". Otherwise the tap does nothing.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.os.Bundle;
import android.view.View;

import cn.sylatec.cephalalgia.activity.BaseActivity;
import cn.sylatec.cephalalgia.activity.IssueListActivity;

import java.util.ArrayList;

final class IssueClickListener implements View.OnClickListener
{
    private IssueFragment issueFragment;

    IssueClickListener(IssueFragment issueFragment)
    {
	this.issueFragment = issueFragment;
    }

    @Override
    public final void onClick(View v)
    {
	// articles outlives issue when a later fetch returns none, so issue is checked as well.
	if (issueFragment.issue != null && issueFragment.articles != null && issueFragment.articles.size() > 0)
	{
	    Bundle bundle = new Bundle();
	    // The cast throws ClassCastException unless articles is an ArrayList.
	    bundle.putSerializable("list", (ArrayList) issueFragment.articles);
	    bundle.putString("year", issueFragment.issue.getYear());
	    bundle.putString("vol", issueFragment.issue.getVolume());
	    bundle.putString("issue", issueFragment.issue.getIssue());
	    bundle.putString("language", "cn");
	    ((BaseActivity) issueFragment.getActivity()).openActivity(IssueListActivity.class, bundle);
	}
    }
}
