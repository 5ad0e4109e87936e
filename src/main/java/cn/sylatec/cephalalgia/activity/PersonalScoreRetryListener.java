package cn.sylatec.cephalalgia.activity;

import android.view.View;

final class PersonalScoreRetryListener implements View.OnClickListener {
    private PersonalScoreActivity activity;

    PersonalScoreRetryListener(PersonalScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Retries only after a failed or offline load has set retryNeeded; other clicks are ignored.
        if (activity.retryNeeded) {
            PersonalScoreActivity.loadMore(activity);
        }
    }
}
