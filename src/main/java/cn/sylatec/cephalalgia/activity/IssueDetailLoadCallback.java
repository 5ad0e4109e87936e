package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.cephalalgia.model.TypeGroup;
import cn.sylatec.sso.callback.TaskCallback;

import java.util.ArrayList;

/**
 * 加载杂志详情时的回调
 *
 */
final class IssueDetailLoadCallback implements TaskCallback {

  /**
   * Second step of the issue load; onPreExecute opens no dialog because the first step already
   * opened one.
   */
  private NewestIssueListActivity activity;

  IssueDetailLoadCallback(NewestIssueListActivity activity) {
    this.activity = activity;
  }

  // Do nothing with this.
  @Override
  public final void onStart() {
  }

  @Override
  public final void onResult(Object result) {
    // close progress dialog.
    if (activity.progressDialog != null) {
      // Dismissed before the null check, so a failed load still closes the dialog.
      activity.progressDialog.dismiss();
    }

    JournalIssue data = (JournalIssue) result;
    if (data != null) {
      ArrayList list = (ArrayList) data.getContents();
      // group the contents by type. Display in the list.
      activity.issues = TypeGroup.groupByType(list);
      // activity.issues must be replaced before showIssues redraws the list.
      activity.showIssues();
    }
  }
}
