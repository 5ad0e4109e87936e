/*
 * Requests the support count for the key in params[0] from SupportApi in the background and yields
 * the AppUtils object the API returns. The parent step runs first, and any result it leaves stops
 * the request. An ApiException is printed and stored as a ResponseCode in this.result.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class FetchSupportCountTask extends CallbackTask {

    private SupportApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchSupportCountTask(TaskListener listener, SupportApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // A non-String parameter makes this copy throw ArrayStoreException.
        return fetchSupportCount(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * params[0] must exist. Null is returned when the request is skipped or fails, and this.result
     * then holds the cause.
     */
    private AppUtils fetchSupportCount(String[] params) {
        AppUtils result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getSupportCount(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
