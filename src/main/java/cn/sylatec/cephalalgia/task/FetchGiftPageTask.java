/*
 * Fetches a gift page from RewardApi on the task's background step and returns the GiftPage it
 * gets. The Object parameters are first copied into a String array. An ApiException is printed,
 * null comes back, and the error's code and message are stored in this.result.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchGiftPageTask extends CallbackTask {

    private RewardApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchGiftPageTask(TaskListener listener, RewardApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Every parameter must be a String, or Arrays.copyOf to String[] throws
        // ArrayStoreException.
        return fetchGiftPage(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * params[0] must exist. A non-null this.result after the parent call skips the request and
     * leaves the return value null.
     */
    private GiftPage fetchGiftPage(String[] params) {
        GiftPage result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getGiftPage(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
