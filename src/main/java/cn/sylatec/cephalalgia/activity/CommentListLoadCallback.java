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
    List comments = (List) result;
    if (comments != null && comments.size() > 0) {
      // The first non-empty result creates the comment list and attaches it to the container.
      // Later results are handed to the existing object.
      if (activity.commentList == null) {
        activity.commentList =
            new android.support.v4.b.CommentListBinder(activity.context, comments);
        activity.commentList.bindTo(activity.commentContainer);
      } else {
        activity.commentList.addComments(comments);
      }
    }

    // show the count.
    activity.commentCountView.setText(String.format(
        activity.getString(R.string.num_comment),
        comments == null ? 0 : comments.size()));

    // Shows 0 when the result is null.
    activity.newsCommentCountView.setText(String.format(
        activity.getString(R.string.num_comment),
        comments == null ? 0 : comments.size()));

  }

}
