package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.MyApplication;

/**
 * The guide's start button: the first launch is over, so the guide is not shown again, and the
 * main screen replaces the guide.
 */
final class NavigateClickListener implements View.OnClickListener {
    private NavigatorActivity activity;

    NavigateClickListener(NavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MyApplication.settings.markMeetingStarted(false);
        activity.openActivity(MainActivity2.class, null);
        activity.finish();
    }
}
