/*
 * Close button handler for the picture viewer. It finishes ViewPicturesActivity with the same
 * fade-in and bottom-slide pair that BaseActivity uses for the back key.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.R;

final class ViewPicturesCloseListener implements View.OnClickListener {
    private ViewPicturesActivity activity;

    ViewPicturesCloseListener(ViewPicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_fade_in,
                R.anim.translate_bottom);
    }
}
