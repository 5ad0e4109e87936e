package cn.sylatec.cephalalgia.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Keeps the splash up for a moment, then opens the main screen with the launch extras (a push
 * payload among them) and closes the splash.
 */
final class LoadingRunnable implements Runnable {
    private static final long SPLASH_TIME = 1000L;

    private LoadingActivity activity;
    private Bundle extras;

    LoadingRunnable(LoadingActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(SPLASH_TIME);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, MainActivity2.class);
                if (extras != null) {
                    intent.putExtras(extras);
                }
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
