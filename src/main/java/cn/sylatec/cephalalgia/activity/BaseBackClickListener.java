/*
 * Click handler for the back view that BaseActivity.setupActionBar installs. It closes the owner
 * screen with the same fade-in and bottom-slide pair that the back key uses.
 */
package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.R;

final class BaseBackClickListener implements View.OnClickListener {
    private BaseActivity owner;

    BaseBackClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.finish();
        owner.overridePendingTransition(R.anim.activity_fade_in,
                R.anim.translate_bottom);

    }
}
