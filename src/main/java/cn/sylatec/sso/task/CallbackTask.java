/*
 * Base AsyncTask that reports to an optional CallbackListener: onStart before the work, then
 * onResult with whatever doInBackground returned. If a subclass has set the protected result
 * field, its message is toasted first. The base doInBackground returns null, so subclasses supply
 * the work.
 */
package cn.sylatec.sso.task;

import android.os.AsyncTask;

import cn.sylatec.sso.SessionPrefs;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.AppUtils;

public abstract class CallbackTask extends AsyncTask {

    protected ResponseCode result;
    private CallbackListener listener;

    protected CallbackTask(CallbackListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // this.result is the ResponseCode field, not the result parameter that goes to the
        // listener.
        if (this.result != null) {
            AppUtils.showToast(SessionPrefs.appContext, this.result.getMessage());
        }

        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }
}
