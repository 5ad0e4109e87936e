/*
 * Logs in on a background thread through AuthApi and, if checkForum is set, checks forum
 * activation through ProfileApi. It then routes the UI to an activation page, the success activity
 * or a username page. The response message carries state between threads: doInBackground rewrites
 * "success" into one of two fixed texts, and onPostExecute compares against those exact texts.
 * execute must receive the username and password as args[0] and args[1]. The context must be an
 * Activity, because it is cast for the progress dialog and for finish().
 */
package cn.sylatec.sso.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionPrefs;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api.ProfileApi;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.model.UserInfo;
import cn.sylatec.sso.util.AppUtils;

public final class LoginTask extends AsyncTask {

    private Context context;
    private ApiClient api;
    private boolean checkForum;
    private Class successActivity;
    private Class activationActivity;
    private SessionPrefs config;

    private ProgressDialog progressDialog;
    private AuthApi loginService;

    public LoginTask(final Context context, ApiClient api, boolean checkForum, Class successActivity,
            Class activationActivity, SessionPrefs config) {
        this.context = context;
        this.api = api;
        this.checkForum = checkForum;
        this.successActivity = successActivity;
        this.activationActivity = activationActivity;
        this.config = config;
        this.loginService = new AuthApi(context, api, config);
    }

    /**
     * Returns true only when user info is fetched, is non-null and reports activation; only then
     * is it saved into config. Any exception is printed and yields false.
     */
    private boolean activateForum() {
        boolean result = false;
        ProfileApi profileApi = new ProfileApi(context, api);

        try {
            UserInfo userInfo = profileApi.getUserInfo(config.getUsername(), config);
            if (userInfo != null && userInfo.isActived()) {
                config.saveUserInfo(userInfo);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        String username = (String) args[0];
        String password = (String) args[1];

        ResponseCode response = loginService.login(username, password);
        // Only a message that is exactly "success" is rewritten. When checkForum is false, it
        // always becomes 登录成功. Any other message passes through unchanged.
        if (response.getMessage().equals("success")) {
            if (checkForum && !activateForum()) {
                response.setMessage("请先激活论坛权限");
            } else {
                response.setMessage("登录成功");
            }
        }

        return response;
    }

    @Override
    protected final void onPostExecute(Object result) {
        ResponseCode response = (ResponseCode) result;
        super.onPostExecute(response);

        // Guards against a dialog that was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        AppUtils.showToast(context, response.getMessage());

        // A code of 0 with a message that matches neither rewritten text leaves the activity open
        // and only shows the toast.
        if (response.getCode() == 0) { // 0-成功
            if (response.getMessage().equals("请先激活论坛权限")) {
                String url = context.getString(R.string.sso_account_active);
                // Builds the activation URL by appending ac and the token to the resource URL. The
                // token is read from config, which the login is expected to have updated.
                url += "?ac=" + SessionPrefs.appId + "&token=" + config.getToken();
                Intent it = new Intent(context, activationActivity);
                it.putExtra("url", url);
                it.putExtra("title", "激活论坛权限");
                context.startActivity(it);
            } else if (response.getMessage().equals("登录成功")) {
                // With no success activity, the login screen just finishes.
                if (successActivity != null) {
                    Intent it = new Intent(context, successActivity);
                    context.startActivity(it);
                }

                ((Activity) context).finish();
            }
        } else if (response.getCode() == 15) { // 15-需要填写用户名
            AppUtils.showToast(context, response.getMessage());
            // The resource string is a format pattern; response.getExtra() fills its placeholder.
            String url = String.format(context.getString(R.string.sso_add_username), response.getExtra());
            Intent it = new Intent(context, activationActivity);
            it.putExtra("url", url);
            it.putExtra("title", "填写用户名");
            context.startActivity(it);
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // showProgressDialog makes the dialog cancelable, so this override disables cancelling for
        // the login. As a result, the cancel toast never appears.
        progressDialog = AppUtils.showProgressDialog((Activity) context, "正在登录，请稍候...");
        progressDialog.setCancelable(false);
    }

}
