/*
 * Loads the profile for PersonalScoreActivity. onStart shows a progress dialog, and onResult
 * dismisses it and passes the result to showPersonalInfo.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.sso.callback.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

final class PersonalScoreCallback implements TaskCallback {
    private PersonalScoreActivity activity;

    PersonalScoreCallback(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        activity.progressDialog = AppUtils
                .showProgressDialog(activity.activity);
    }

    @Override
    public final void onResult(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // The cast lets null through, so showPersonalInfo receives null when the load brings back
        // no profile.
        UserProfile profile = (UserProfile) obj;
        activity.showPersonalInfo(profile);
    }

}
