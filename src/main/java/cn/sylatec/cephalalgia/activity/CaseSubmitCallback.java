/*
 * Takes the reply to the support request as an AppUtils. On success it shows the reply's message
 * in the count view, in parentheses, so "12" is shown as "(12)". On failure it shows that message
 * as a toast.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * Shows the outcome of supporting the case: the new count and the supported label, or the reason.
 */
final class CaseSubmitCallback implements TaskCallback {

    private CaseDetailActivity activity;

    CaseSubmitCallback(CaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
        AppUtils submitResult = (AppUtils) result;
        // Disabling the action button after success stops the box from sending a second support.
        if (submitResult != null && submitResult.success) {
            activity.statusText.setText(activity.getString(R.string.collected));
            activity.supportCountView.setText("(" + submitResult.message + ")");
            activity.actionButton.setEnabled(false);
        } else if (submitResult != null) {
            AppUtils.showToast(activity.context, submitResult.message);
        } else {
            // A null result has no message to show, so a fixed failure string is used.
            AppUtils.showToast(activity.context, activity.getString(R.string.collect_news_failed));
        }
    }
}
