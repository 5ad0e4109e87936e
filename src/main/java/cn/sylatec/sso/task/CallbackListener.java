package cn.sylatec.sso.task;

/**
 * Told by CallbackTask: onStart before the work, onResult with what the work returned.
 */
public interface CallbackListener {

    void onStart();

    void onResult(Object result);
}
