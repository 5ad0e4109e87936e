/*
 * Button handler for the failed-delete alert on the points screen. It only dismisses the dialog
 * and does not keep its owner.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalScoreDeleteCancelListener implements
        DialogInterface.OnClickListener {
    PersonalScoreDeleteCancelListener(PersonalScoreDeleteCallback owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
