/*
 * Handles a delete request from PersonalScoreActivity with the same alert flow as the personal
 * screen's delete. onStart shows a progress dialog only if none is stored. onResult dismisses it
 * and checks the Integer result. Any value other than -1 opens a success alert whose button,
 * through PersonalScoreDeleteConfirmListener, reloads the score list. A result of -1 opens a
 * failure alert whose button only dismisses it.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.AlertDialog;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

final class PersonalScoreDeleteCallback implements TaskListener {
    /**
     * Package-visible so that the confirm listener can call loadScore through this callback.
     */
    final PersonalScoreActivity activity;

    PersonalScoreDeleteCallback(PersonalScoreActivity activity) {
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
        // For example, 0 succeeds and -1 fails.
        if (((Integer) obj).intValue() != -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.getString(R.string.success))
                    .setMessage(activity.getString(R.string.delete_personal))
                    .setIcon(android.R.drawable.ic_dialog_alert);
            builder.setNegativeButton(R.string.dismiss_btn_text,
                    new PersonalScoreDeleteConfirmListener(this)).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
            builder.setTitle(activity.getString(R.string.dialog_alert_title))
                    .setMessage(activity.getString(R.string.delete_personal_failed))
                    .setIcon(android.R.drawable.ic_dialog_alert);
            builder.setNegativeButton(R.string.dismiss_btn_text,
                    new PersonalScoreDeleteCancelListener(this)).show();
        }
    }
}
