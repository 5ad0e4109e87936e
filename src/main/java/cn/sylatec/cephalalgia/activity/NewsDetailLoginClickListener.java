/*
 * Dialog button handler that opens LoginActivity from the given screen with no extras, using
 * BaseActivity's slide-in transition.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.DialogInterface;

final class NewsDetailLoginClickListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    NewsDetailLoginClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openActivity(LoginActivity.class, null);
    }
}
