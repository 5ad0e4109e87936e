/*
 * Callback for loading a news article. onStart opens a progress dialog and stores it in the
 * activity's progressDialog. onResult passes a non-null Article to NewsDetailActivity.bindArticle;
 * a null result changes nothing here.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * 加载资讯详细后的回调
 */
final class NewsDetailLoadCallback implements TaskCallback {

  private NewsDetailActivity activity;

  NewsDetailLoadCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    activity.progressDialog =
        AppUtils.showProgressDialog(activity.activity);
  }

  @Override
  public final void onResult(Object result) {
    Article article = (Article) result;
    if (article != null) {
      NewsDetailActivity.bindArticle(activity, article);
    }
  }
}
