package cn.sylatec.cephalalgia.activity;

import cn.sylatec.sso.task.SsoCallback;

/**
 * Listener for a report whose reply nobody reads.
 */
final class EmptyListener implements SsoCallback {

    EmptyListener(MainActivity2 activity) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object result) {
    }
}
