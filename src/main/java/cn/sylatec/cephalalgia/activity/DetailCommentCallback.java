package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

/**
 * Adds a loaded page of comments below the article and shows the comment count.
 */
final class DetailCommentCallback implements TaskCallback {

    private CommonDetailActivity activity;

    DetailCommentCallback(CommonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
        List comments = (List) result;
        // The first non-empty page creates the list under the article; later pages are appended.
        if (comments != null && comments.size() > 0) {
            if (activity.commentList == null) {
                activity.commentList = new android.support.v4.b.CommentListBinder(activity.context, comments);
                activity.commentList.bindTo(activity.commentContainer);
            } else {
                activity.commentList.addComments(comments);
            }
        }
        activity.commentCountView.setText(String.format(activity.getString(R.string.num_comment),
                activity.pageState.getRowCount()));
    }
}
