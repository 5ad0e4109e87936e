package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.VolumeInfo;
import cn.sylatec.cephalalgia.task.QueryTask;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * 加载所有杂志列表时的回调
 * 
 * @see NewestIssueListActivity
 *
 */
final class IssueListLoadCallback implements TaskCallback {

  /**
   * Handles the first request of a two-step load. IssueDetailLoadCallback handles the second step.
   */
  private NewestIssueListActivity activity;

  IssueListLoadCallback(NewestIssueListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    // Stored on the activity so that IssueDetailLoadCallback can dismiss it when the second
    // request finishes.
    activity.progressDialog = AppUtils.showProgressDialog(activity.activity);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onResult(Object result) {
    // Check if result is valid format of data
    List<VolumeInfo> data = (List<VolumeInfo>) result;
    // Only the first volume holding books and its first book are queried. The whole list is still
    // cached.
    int first = 0;
    while (data != null && first < data.size() && data.get(first).getBooks().isEmpty()) {
      first++;
    }
    if (data != null && first < data.size()) {
      // Shared static cache; it is replaced by every result holding an issue.
      BaseActivity.sharedList = data;
      VolumeInfo volume = data.get(first);
      Map<String, Object> book = (Map<String, Object>) volume.getBooks().get(0);

      activity.issue = (String) book.get("issue");
      activity.year = volume.getYear();
      activity.volume = volume.getVol();
      activity.setupActionBar(activity.year + "年" + activity.volume + "卷"
          + (String) book.get("issue") + "期");

      // Strips exactly one leading zero: "05" becomes "5", and "005" becomes "05". The title above
      // keeps the raw value.
      if (activity.issue.startsWith("0")) {
        activity.issue = activity.issue.substring(1);
      }
      // fetch issue list from api
      QueryTask queryTask = new QueryTask(
          activity.issueDetailCallback, new JournalApi(
          activity.context));
      // Parameter order is issn, volume, issue number. The result goes to issueDetailCallback.
      queryTask.execute(activity.issn, volume.getVol(), activity.issue);
    } else if (activity.progressDialog != null) {
      // No second request runs, so the dialog opened in onStart is closed here.
      activity.progressDialog.dismiss();
    }
  }
}
