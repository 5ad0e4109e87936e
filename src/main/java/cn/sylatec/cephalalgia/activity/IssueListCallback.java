/*
 * Wraps the issue fetch in a progress dialog. onStart shows the dialog on the activity, and
 * onResult dismisses it before anything else, so it closes even when the result is null.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.model.TypeGroup;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.ArrayList;

/**
 * Receives the contents of one issue and shows them grouped by type.
 */
final class IssueListCallback implements TaskCallback {

  private IssueListActivity activity;

  IssueListCallback(IssueListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    activity.progressDialog = AppUtils.showProgressDialog(activity.activity);
  }

  @Override
  public final void onResult(Object result) {
    if (activity.progressDialog != null) {
      activity.progressDialog.dismiss();
    }
    JournalIssue data = (JournalIssue) result;
    if (data != null) {
      // The contents are regrouped by type and stored in activity.issues before populateList is
      // called.
      activity.issues = TypeGroup.groupByType((ArrayList) data.getContents());
      activity.populateList();
    }
  }
}
