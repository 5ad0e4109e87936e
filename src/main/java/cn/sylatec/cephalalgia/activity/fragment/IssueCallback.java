/*
 * Receives the latest journal issue for IssueFragment. onStart shows a progress dialog. onResult
 * dismisses it, stores the issue and, if one arrived, fills the header texts, groups the issue's
 * contents by type into articles and lists the group names. A null result leaves the views and the
 * earlier articles as they were but clears issue, and IssueClickListener checks issue for exactly
 * that case.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.model.TypeGroup;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class IssueCallback implements TaskCallback
{
    private IssueFragment issueFragment;

    IssueCallback(IssueFragment issueFragment)
    {
	this.issueFragment =issueFragment;
    }

    @Override
    public final void onStart()
    {
	issueFragment.progressDialog = AppUtils.showProgressDialog(issueFragment.getActivity());
    }

    @Override
    public final void onResult(Object result)
    {
	if (issueFragment.progressDialog != null)
	    issueFragment.progressDialog.dismiss();
	// Assigned before the null check, so a fetch that returns nothing clears the issue held from
	// an earlier fetch.
	issueFragment.issue = (JournalIssue) result;
	if (issueFragment.issue != null)
	{
	    issueFragment.titleText.setText(issueFragment.context.getString(R.string.issue_cn_title));
	    issueFragment.issueInfoText.setText(issueFragment.issue.getYear() + "\u5E74  " + issueFragment.issue.getVolume() + "\u5377  " + issueFragment.issue.getIssue() + "\u671F  " + "\u520A\u51FA\u65E5\u671F " + issueFragment.issue.getDate());
	    // This grouped list is what IssueClickListener later passes to IssueListActivity.
	    issueFragment.articles = TypeGroup.groupByType((ArrayList) issueFragment.issue.getContents());
	    // Every group name is followed by a blank line; for example, two groups named A and B give
	    // "A\n\nB\n\n".
	    StringBuilder sb = new StringBuilder();
	    Iterator iterator = issueFragment.articles.iterator();
	    while (iterator.hasNext())
	    {
		TypeGroup group = (TypeGroup) iterator.next();
		sb.append(group.typeName).append("\n\n");
	    }
	    issueFragment.articleText.setText(sb.toString());
	    issueFragment.coverImage.setImageResource(R.drawable.magazine_cover_big);
	}
    }
}
