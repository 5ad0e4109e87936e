/*
 * Handles the confirm button of the logout dialog: it starts a logout task and, without waiting
 * for it, opens the target activity. When finishActivity is set, the new activity starts with
 * NEW_TASK and CLEAR_TOP, and the current context, cast to Activity, is finished.
 */
package cn.sylatec.sso;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.task.LogoutTask;

/**
 * 注销确认对话框
 * <p>确认注销并清理帐号信息</p>
 *
 */
final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    private SsoManager manager;
    private Class targetClass;
    private boolean finishActivity;
    private SessionPrefs sessionPrefs;

    /**
     * 初始化注销确认对话框
     *
     * @param manager SsoManager
     * @param targetClass 注销后跳转的activity
     * @param finishActivity 是否结束注销前的activity
     * @param sessionPrefs 用户信息
     */
    LogoutConfirmListener(SsoManager manager,
        Class targetClass, boolean finishActivity, SessionPrefs sessionPrefs) {
        this.manager = manager;
        this.targetClass = targetClass;
        this.finishActivity = finishActivity;
        this.sessionPrefs = sessionPrefs;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The client, the task and the intent all use SsoManager's static context, so an
        // SsoManager must have been constructed first.
        ApiClient apiClient = new ApiClient(SsoManager.appContext);
        // The task logs out with the saved token, then clears the session when it is done.
        LogoutTask task = new LogoutTask(
            SsoManager.appContext, apiClient, manager.sessionPrefs);
        task.execute();
        Intent intent = new Intent(SsoManager.appContext, targetClass);
        if (this.finishActivity) {
            // This branch needs appContext to be an Activity, since it is cast and finished after
            // the start.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SsoManager.appContext.startActivity(intent);
            ((Activity) SsoManager.appContext).finish();
        } else {
            SsoManager.appContext.startActivity(intent);
        }
    }

}
