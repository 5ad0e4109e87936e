/*
 * Dismisses the progress dialog opened in onStart. It then stores the result in the activity's
 * issues and displays it only when it is a non-empty list.
 */
package cn.sylatec.cephalalgia.activity;

import java.util.List;

import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

final class MagzineIssueCallback implements TaskCallback {
	private MagzineIssueActivity activity;

	MagzineIssueCallback(MagzineIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
		this.activity.progressDialog = AppUtils
				.showProgressDialog(this.activity.activity);
	}

	@Override
	public final void onResult(Object result) {
		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
		// The field is overwritten even when the result is null or empty.
		this.activity.issues = ((List) result);
		if ((this.activity.issues != null) && (this.activity.issues.size() > 0))
			MagzineIssueActivity.displayIssues(this.activity, this.activity.issues);
	}
}
