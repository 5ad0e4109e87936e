/*
 * Dialog button handler on the points screen. It starts the personal screen for a result under
 * REQUEST_EDIT and passes an empty Bundle, so the extras are non-null.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;
import android.os.Bundle;

final class PersonalScoreOpenPersonalListener implements
        DialogInterface.OnClickListener {
    private PersonalScoreActivity activity;

    PersonalScoreOpenPersonalListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens the personal screen without extras; a saved profile reloads the points.
        activity.openActivityForResult(PersonalActivity.class, new Bundle(),
                PersonalScoreActivity.REQUEST_EDIT);
    }
}
