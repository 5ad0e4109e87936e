/*
 * Handles the support-count fetch for a news item. A result whose success flag is set shows its
 * message in parentheses in supportCountView, and an unsuccessful one leaves the view untouched. A
 * null result starts a FetchSupportCountTask for newsId, whose result goes to
 * supportCountListener.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.cephalalgia.task.FetchSupportCountTask;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * 加载资讯支持数后的回调
 */
final class NewsSupportCountCallback implements TaskCallback {

  private NewsDetailActivity activity;

  NewsSupportCountCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onResult(Object result) {
    AppUtils countResult = (AppUtils) result;
    if (countResult != null) {
      // A message of "12" is shown as "(12)".
      if (countResult.success) {
        activity.supportCountView.setText("(" + countResult.message + ")");
      }
    } else {
      // Only a null result starts the document fetch for newsId; its result goes to
      // supportCountListener.
      FetchSupportCountTask countTask =
          new FetchSupportCountTask(activity.supportCountListener,
              new SupportApi(activity.context));
      countTask.execute(new String[] {activity.newsId});
    }
  }
}
