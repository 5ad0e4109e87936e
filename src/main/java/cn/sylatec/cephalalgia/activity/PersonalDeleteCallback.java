/*
 * Handles a delete request started from PersonalActivity. onStart shows a progress dialog only if
 * none is stored. onResult dismisses it and opens an alert chosen by the Integer result. Any value
 * other than -1 counts as success, and the success alert's button, through
 * PersonalDeleteConfirmListener, sets RESULT_UPDATED and closes the screen. A result of -1 shows a
 * failure alert whose button only closes the dialog.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.AlertDialog;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

final class PersonalDeleteCallback implements TaskListener {
    /**
     * Package-visible so that the confirm listener can reach the activity through this callback.
     */
    final PersonalActivity activity;

    PersonalDeleteCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        if (activity.progressDialog == null) {
            activity.progressDialog = AppUtils
                    .showProgressDialog(activity.activity);
        }
    }

    @Override
    public final void onResult(Object obj) {
        if (null != activity.progressDialog) {
            activity.progressDialog.dismiss();
        }
        // For example, 0 and 1 both take the success branch; only -1 fails.
        if (((Integer) obj).intValue() != -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.getString(R.string.success))
                    .setMessage(activity.getString(R.string.delete_personal))
                    .setIcon(android.R.drawable.ic_dialog_alert);
            builder.setNegativeButton(R.string.dismiss_btn_text,
                    new PersonalDeleteConfirmListener(this)).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.getString(R.string.dialog_alert_title))
                    .setMessage(activity.getString(R.string.delete_personal_failed))
                    .setIcon(android.R.drawable.ic_dialog_alert);
            builder.setNegativeButton(R.string.dismiss_btn_text,
                    new PersonalDeleteCancelListener(this)).show();
        }
    }

}
