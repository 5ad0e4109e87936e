/*
 * Button handler for the successful-delete alert. It reloads the score list through the owner's
 * activity, then dismisses the dialog.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalScoreDeleteConfirmListener implements
        DialogInterface.OnClickListener {
    private PersonalScoreDeleteCallback owner;

    PersonalScoreDeleteConfirmListener(PersonalScoreDeleteCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.loadScore();
        dialog.dismiss();
    }
}
