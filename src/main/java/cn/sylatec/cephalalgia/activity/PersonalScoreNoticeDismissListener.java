/*
 * Dialog button handler that only dismisses its dialog; the activity passed in is not kept.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalScoreNoticeDismissListener implements
        DialogInterface.OnClickListener {
    PersonalScoreNoticeDismissListener(PersonalScoreActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
