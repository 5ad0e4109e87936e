/*
 * Button handler for the failed-delete alert. It only dismisses the dialog and leaves the screen
 * open; the owner is not kept.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalDeleteCancelListener implements
        DialogInterface.OnClickListener {
    PersonalDeleteCancelListener(PersonalDeleteCallback owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
