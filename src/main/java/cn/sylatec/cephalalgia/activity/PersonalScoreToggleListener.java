/*
 * Click handler that shows or hides the points screen's header. GONE becomes VISIBLE, and either
 * VISIBLE or INVISIBLE becomes GONE, so this click never leaves it INVISIBLE.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

final class PersonalScoreToggleListener implements View.OnClickListener {
    private PersonalScoreActivity activity;

    PersonalScoreToggleListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.headerLayout.getVisibility() == View.GONE) {
            activity.headerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.headerLayout.setVisibility(View.GONE);
        }
    }
}
