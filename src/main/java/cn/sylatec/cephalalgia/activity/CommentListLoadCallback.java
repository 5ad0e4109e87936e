package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.activity.R;
import cn.sylatec.sso.callback.TaskCallback;

import java.util.List;

/**
 * 列表加载后的回调
 */
final class CommentListLoadCallback implements TaskCallback {

  private NewsDetailActivity activity;

  CommentListLoadCallback(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onResult(Object result) {
    // Closes the dialog opened by NewsDetailLoadCallback.
    if (activity.progressDialog != null) {
      activity.progressDialog.dismiss();
    }
    // bind to the listview.
    List images = (List) result;
    if (images != null && images.size() > 0) {
      // The first non-empty result creates the cache object and attaches it to the container.
      // Later results are handed to the existing object.
      if (activity.imageCache == null) {
        activity.imageCache =
            new android.support.v4.b.CommentListBinder(activity.context, images);
        activity.imageCache.bindTo(activity.container);
      } else {
        activity.imageCache.addComments(images);
      }
    }

    // show the count.
    activity.sourceView.setText(String.format(
        activity.getString(R.string.num_comment),
        images == null ? 0 : images.size()));

    // Shows 0 when the result is null.
    activity.dateView.setText(String.format(
        activity.getString(R.string.num_comment),
        images == null ? 0 : images.size()));

  }

}
