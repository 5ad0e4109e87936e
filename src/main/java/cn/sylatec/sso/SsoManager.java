package cn.sylatec.sso;

import android.app.AlertDialog;
import android.content.Context;

import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.task.LoginTask;
import cn.sylatec.sso.task.RegisterTask;
import cn.sylatec.sso.util.AppUtils;

/**
 * SSO管理类
 * <p>
 * 需要在应用activity在初始化时候调用{@link #SsoManager(Context, String)}， 否则之后的业务无法进行。
 * </p>
 *
 */
public final class SsoManager {

    SessionPrefs sessionPrefs;

    /** 应用上下文 */
    public static Context appContext;

    /**
     * 使用当前应用Context初始化
     *
     * @param context
     *            当前应用Context
     * @param appId
     *            应用ID
     */
    public SsoManager(Context context, String appId) {
        // Each new manager replaces the static context used by every listener and task started
        // later.
        appContext = context;
        sessionPrefs = new SessionPrefs(context, appId);
    }

    /**
     * 异步执行注册操作
     *
     * @param apiClient
     *            服务器配置接口
     * @param username
     *            用户名
     * @param password
     *            密码
     * @param email
     *            邮箱
     */
    public final void registerAsync(ApiClient apiClient, String username, String password,
        String email) {
        // When offline, only a toast is shown and no task starts.
        if (!AppUtils.isNetworkAvailable(appContext)) {
            AppUtils.showToast(appContext, "网络连接失败，请检查网络配置！");
        } else {
            // The task receives username, password and email in that order.
            RegisterTask registerTask = new RegisterTask(appContext, apiClient, sessionPrefs);
            registerTask.execute(username, password, email);
        }
    }

    /**
     * 登出提示对话框
     *
     * @param targetActivity
     *            登出后跳转的Activity
     * @param isNewTask
     *            未使用
     * @param sessionPrefs
     *            SP
     */
    public final void showLogoutDialog(Class targetActivity, boolean isNewTask,
        SessionPrefs sessionPrefs) {
        // The dialog needs appContext to be an activity context to show.
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle("提示").setMessage("您确定退出登录吗？").setIcon(
            android.R.drawable.ic_dialog_alert);

        // finishActivity is always false here and isNewTask is ignored, so the current activity is
        // not finished.
        builder.setPositiveButton("退出",
            new LogoutConfirmListener(this, targetActivity, false, sessionPrefs))
            .setNegativeButton("取消", new CancelClickListener(this)).show();
    }

    /**
     * 登陆并跳转
     *
     * @param isUserInfo
     *            是否显示用户信息
     * @param apiClient
     *            服务器配置api
     * @param username
     *            用户名
     * @param password
     *            密码
     * @param activeClass
     *            激活帐号跳转的Activity
     * @param redirectActivity
     *            登陆成功后跳转的Activity
     */
    public final void loginWithRedirect(boolean isUserInfo, ApiClient apiClient, String username,
        String password, Class activeClass, Class redirectActivity) {
        if (!AppUtils.isNetworkAvailable(appContext)) {
            AppUtils.showToast(appContext, "网络连接失败，请检查网络配置！");
        } else {
            // isUserInfo turns on the forum check; username and password are the task's parameters.
            LoginTask task = new LoginTask(appContext, apiClient, isUserInfo, redirectActivity,
                activeClass, sessionPrefs);
            task.execute(username, password);
        }
    }

}
