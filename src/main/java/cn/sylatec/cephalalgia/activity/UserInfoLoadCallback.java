package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.api.DetailApi;
import cn.sylatec.cephalalgia.task.FetchDocumentTask;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * 加载了用户信息后得回调
 */
final class UserInfoLoadCallback implements TaskCallback {

  private NewsDetailActivity activity;

  UserInfoLoadCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onResult(Object result) {
    // The result is expected to be an AppUtils instance carrying success and value.
    AppUtils user = (AppUtils) result;
    // On success the value is shown in parentheses, for example 12 becomes "(12)". An unsuccessful
    // result changes nothing.
    if (user != null) {
      if (user.success) {
        activity.supportCountView.setText("(" + user.message + ")");
      }
    } else {
      // Only a null result starts the document fetch for newsId; its result goes to
      // supportCountListener.
      FetchDocumentTask userTask =
          new FetchDocumentTask(activity.supportCountListener,
              new DetailApi(activity.context));
      userTask.execute(new String[] {activity.newsId});
    }
  }
}
