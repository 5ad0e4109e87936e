/*
 * Loads the user profile into PersonalActivity. onStart shows a progress dialog, and onResult
 * dismisses it and stores the UserProfile on the activity.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

final class PersonalInfoCallback implements TaskListener {
    private PersonalActivity activity;

    PersonalInfoCallback(PersonalActivity activity) {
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
        // A null result still overwrites any earlier profile, but the form is filled only for a
        // non-null one.
        activity.profile = (UserProfile) obj;
        if (activity.profile != null) {
            activity.fillForm();
        }
    }

}
