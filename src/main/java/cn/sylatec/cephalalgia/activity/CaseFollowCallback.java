package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * Shows whether the user already supported the case: then the label says so and the box is off.
 */
final class CaseFollowCallback implements TaskCallback {

    private CaseDetailActivity activity;

    CaseFollowCallback(CaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
        AppUtils status = (AppUtils) result;
        if (status != null && status.success) {
            activity.statusText.setText(activity.getString(R.string.collected));
            activity.actionButton.setEnabled(false);
        }
    }
}
