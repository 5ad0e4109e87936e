/*
 * Asks UserProfileApi for the reward status in the background and returns it as a ResultStatus.
 * Null comes back when the parent step has already set this.result, or when the call throws an
 * ApiException, which is printed and recorded in this.result.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.ResultStatus;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchRewardStatusTask extends CallbackTask {

    private UserProfileApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchRewardStatusTask(TaskListener listener, UserProfileApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Copying to String[] requires every parameter to be a String, even though none is read.
        return fetchRewardStatus(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * params is only handed to the parent call; none of its elements is read, since
     * getRewardStatus takes no arguments.
     */
    private ResultStatus fetchRewardStatus(String[] params) {
        ResultStatus result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getRewardStatus();
            } catch (ApiException e) {
                e.printStackTrace();
                // The ApiException's code and message become this.result, which is the only record
                // of why null was returned.
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
