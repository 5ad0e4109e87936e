/*
 * Fetches the support state for two string keys from SupportApi in the background and returns the
 * AppUtils object from the API. The request runs only while this.result is still null after the
 * parent step. An ApiException is printed and recorded in this.result as a ResponseCode.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class FetchSupportStateTask extends CallbackTask {

    private SupportApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchSupportStateTask(TaskListener listener, SupportApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Arrays.copyOf to String[] rejects any non-String parameter with ArrayStoreException.
        return fetchSupportState(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * params must hold at least two strings, passed to getSupportState in order. A skipped or failed
     * request returns null.
     */
    private AppUtils fetchSupportState(String[] params) {
        AppUtils result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getSupportState(params[0], params[1]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
