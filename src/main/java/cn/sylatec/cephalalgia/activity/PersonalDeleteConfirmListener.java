package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalDeleteConfirmListener implements
        DialogInterface.OnClickListener {
    private PersonalDeleteCallback owner;

    PersonalDeleteConfirmListener(PersonalDeleteCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // RESULT_UPDATED is set before finish() so that the starting screen receives it.
        owner.activity.setResult(PersonalScoreActivity.RESULT_UPDATED);
        owner.activity.finish();
    }
}
