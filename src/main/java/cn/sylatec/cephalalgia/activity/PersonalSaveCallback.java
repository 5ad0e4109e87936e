/*
 * Finishes a profile save for PersonalActivity. onStart shows a progress dialog. onResult
 * dismisses it and reads an Integer result, where -1 means failure. Any other value flips editing,
 * locks every form field, shows one of two success toasts, sets RESULT_UPDATED and closes the
 * screen. A result of -1 only shows a failure toast and leaves the form editable.
 */
package cn.sylatec.cephalalgia.activity;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

final class PersonalSaveCallback implements TaskListener {

    private PersonalActivity activity;

    PersonalSaveCallback(PersonalActivity activity) {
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
        Integer result = (Integer) obj;
        if (result.intValue() != -1) {
            // Flipping editing and invalidating the menu makes the options menu rebuild for the
            // new mode.
            activity.editing = !activity.editing;
            activity.invalidateOptionsMenu();

            activity.nameEdit.setEnabled(false);
            activity.phoneEdit.setEnabled(false);
            activity.hospitalEdit.setEnabled(false);
            activity.departmentSpinner.setEnabled(false);
            activity.emailEdit.setEnabled(false);
            activity.addressEdit.setEnabled(false);
            activity.zipEdit.setEnabled(false);
            activity.jobEdit.setEnabled(false);

            // A result of 1 picks update_profile_success2; any other value except -1 (for example
            // 0) picks update_profile_success.
            if (result.intValue() == 1) {
                AppUtils.showToast(activity.context, activity.getString(R.string.update_profile_success2));
            } else {
                AppUtils.showToast(activity.context, activity.getString(R.string.update_profile_success));
            }

            // The screen closes after either success toast; the points screen reloads on this result.
            activity.setResult(PersonalScoreActivity.RESULT_UPDATED);
            activity.activity.finish();
        } else {
            AppUtils.showToast(activity.context, activity.getString(R.string.update_profile_failed));
        }
    }

}
