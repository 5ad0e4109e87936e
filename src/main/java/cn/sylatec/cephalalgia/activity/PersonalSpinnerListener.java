/*
 * Records the department spinner choice on PersonalActivity as departmentIndex, the zero-based
 * position. Clearing the selection leaves the last index in place.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;
import android.widget.AdapterView;

final class PersonalSpinnerListener implements AdapterView.OnItemSelectedListener {
    private PersonalActivity activity;

    PersonalSpinnerListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        // For example, choosing the third entry stores 2.
        activity.departmentIndex = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
