package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class PersonalScoreOpenPersonalListener implements
        DialogInterface.OnClickListener {
    private PersonalScoreActivity activity;

    PersonalScoreOpenPersonalListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens the personal screen without extras and without waiting for a result.
        activity.openActivity(PersonalActivity.class, null);
    }
}
