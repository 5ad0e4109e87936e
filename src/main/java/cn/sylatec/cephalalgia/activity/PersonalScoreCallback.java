package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

/**
 * Fetches the profile behind a progress dialog and hands it to the score screen.
 */
final class PersonalScoreCallback implements TaskListener {
    private PersonalScoreActivity activity;

    PersonalScoreCallback(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTaskStart() {
        activity.progressDialog = AppUtils
                .showProgressDialog(activity.activity);
    }

    @Override
    public final void onTaskFinish(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        UserProfile profile = (UserProfile) obj;
        // The profile is passed on unchecked, so null reaches showPersonalInfo too.
        activity.showPersonalInfo(profile);
    }

}
