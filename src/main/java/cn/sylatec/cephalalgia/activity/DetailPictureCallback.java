package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskCallback;

import java.util.List;

/**
 * Adds a loaded page of comments below the article and shows the comment count.
 */
final class DetailPictureCallback implements TaskCallback {

    private CommonDetailActivity activity;

    DetailPictureCallback(CommonDetailActivity activity) {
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
            if (activity.pager == null) {
                activity.pager = new android.support.v4.b.CommentListBinder(activity.context, comments);
                activity.pager.bindTo(activity.bottomBar);
            } else {
                activity.pager.addComments(comments);
            }
        }
        activity.bottomLabel.setText(String.format(activity.getString(R.string.num_comment),
                activity.pageState.getRowCount()));
    }
}
