/*
 * Dialog button handler that closes a redeem prompt by dismissing the dialog, leaving selectedGift
 * as it was set.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalScoreRedeemCancelListener implements
        DialogInterface.OnClickListener {
    PersonalScoreRedeemCancelListener(PersonalScoreActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
