/*
 * Fills IssueFragment's volume list from a fetched List. onStart shows a progress dialog. onResult
 * dismisses it, stores the result in volumes and, if it is non-empty, creates volumeAdapter on
 * first use or passes the new groups to the existing one, then expands every group. A null or
 * empty result leaves the list view as it was but overwrites volumes, so the next tab click
 * fetches again.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import cn.sylatec.cephalalgia.adapter.IssueExpandableAdapter;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.List;

final class VolumeCallback implements TaskCallback
{
    private IssueFragment issueFragment;

    VolumeCallback(IssueFragment issueFragment)
    {
	this.issueFragment = issueFragment;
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
	issueFragment.volumes = (List) result;
	if (issueFragment.volumes != null && issueFragment.volumes.size() > 0)
	{
	    // The adapter is bound to the list only once; later results go through setGroups instead
	    // of replacing it.
	    if (issueFragment.volumeAdapter == null)
	    {
		issueFragment.volumeAdapter = new IssueExpandableAdapter(issueFragment.getActivity(), issueFragment.volumes);
		issueFragment.volumeList.setAdapter(issueFragment.volumeAdapter);
	    } else
	    {
		issueFragment.volumeAdapter.setGroups(issueFragment.volumes);
	    }
	    issueFragment.volumeAdapter.expandAll(issueFragment.volumeList);
	}
    }
}
