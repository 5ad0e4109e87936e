package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;
import android.os.Bundle;

final class PersonalScoreRedeemListener implements
        DialogInterface.OnClickListener {

    private PersonalScoreActivity activity;

    PersonalScoreRedeemListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        // selectedGift must already be set; its id goes to the personal screen under the key "id",
        // with REQUEST_EDIT.
        bundle.putInt("id", activity.selectedGift.getId());
        activity.openActivityForResult(PersonalActivity.class, bundle,
                PersonalScoreActivity.REQUEST_EDIT);
    }
}
