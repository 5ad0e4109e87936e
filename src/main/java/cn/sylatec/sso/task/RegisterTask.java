/*
 * Registers an account on a background thread through AuthApi, using args[0] to args[2] as
 * username, password and email. A non-cancelable progress dialog covers the call. On code 0 with
 * the message "success", a toast asks the user to activate the account through the email, and the
 * Activity finishes. Any other code toasts the server's message. The context must be an Activity.
 */
package cn.sylatec.sso.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import cn.sylatec.sso.SessionPrefs;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.AppUtils;

public final class RegisterTask extends AsyncTask {

    private Context context;

    private ProgressDialog progressDialog;
    private AuthApi registerService;

    public RegisterTask(Context context, ApiClient api, SessionPrefs config) {
        this.context = context;
        this.registerService = new AuthApi(context, api, config);
    }

    @Override
    protected final Object doInBackground(Object... args) {
        String username = (String) args[0];
        String password = (String) args[1];
        String email = (String) args[2];

        return registerService.register(username, password, email);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ResponseCode response = (ResponseCode) result;
        super.onPostExecute(response);

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Code 0 with a message other than "success" shows nothing and keeps the screen open.
        if (response.getCode() == 0) {
            if (response.getMessage().equals("success")) {
                AppUtils.showToast(context, "注册成功,请前往注册邮箱激活您的账号");
                ((Activity) context).finish();
            }
        } else {
            AppUtils.showToast(context, response.getMessage());
        }

    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The cancel listener set by showProgressDialog cannot fire, because cancelling is turned
        // off.
        progressDialog = AppUtils.showProgressDialog((Activity) context, "正在加载，请稍候...");
        progressDialog.setCancelable(false);
    }

}
