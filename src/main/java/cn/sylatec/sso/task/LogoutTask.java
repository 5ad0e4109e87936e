/*
 * Calls AuthApi.logout on a background thread. Back on the UI thread, it clears the stored session
 * and gives the client from HttpUtils.getHttpClient() a new, empty cookie store. The local cleanup
 * runs whatever logout returns. onPreExecute does nothing, so no dialog is shown.
 */
package cn.sylatec.sso.task;

import android.content.Context;
import android.os.AsyncTask;

import cn.sylatec.sso.SessionPrefs;
import cn.sylatec.sso.api.AuthApi;
import cn.sylatec.sso.api2.ApiClient;

import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

public final class LogoutTask extends AsyncTask {

    private Context context;
    private ApiClient api;

    private SessionPrefs config;

    public LogoutTask(Context context, ApiClient api, SessionPrefs config) {
        this.context = context;
        this.api = api;
        this.config = config;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return new AuthApi(context, api, config).logout();
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        config.clearSession();

        // Swapping in an empty store drops all cookies held by that client for later requests.
        BasicCookieStore cs = new BasicCookieStore();
        ((DefaultHttpClient) android.support.v4.a.HttpUtils.getHttpClient()).setCookieStore(cs);
    }

    @Override
    protected final void onPreExecute() {
    }

}
