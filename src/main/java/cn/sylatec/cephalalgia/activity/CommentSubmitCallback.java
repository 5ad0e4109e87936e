package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * After a posted comment: closes the screen with result 1001, so the detail page reloads its
 * comments. A failure keeps the text; the task has already shown the reason.
 */
final class CommentSubmitCallback implements TaskCallback {

    private CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            AppUtils.showToast(activity.context, activity.getString(R.string.detail_comment_sent));
            activity.setResult(1001);
            activity.finish();
        }
    }
}
