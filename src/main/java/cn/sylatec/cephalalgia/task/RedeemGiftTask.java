/*
 * Redeems the gift given by params[0] through RewardApi in the background and returns the Integer
 * the API answers. The parent step runs first, and if it set this.result no request is made. An
 * ApiException is printed and stored in this.result as a ResponseCode.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

/**
 * 出错时返回-1
 */
public final class RedeemGiftTask extends CallbackTask {

    private RewardApi dao;

    /**
     * @param listener 任务监听器
     */
    public RedeemGiftTask(TaskListener listener, RewardApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Every parameter must be a String, or this copy throws ArrayStoreException.
        return redeemGift(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * params[0] must exist.
     */
    private Integer redeemGift(String[] params) {
        // -1 stands for both a skipped request and a failure; any other value comes straight from
        // redeemGift.
        int result = -1;
        super.doInBackground(params);
        if (this.result != null) {
            result = -1;
        } else {
            try {
                result = dao.redeemGift(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                // Keeping the code and message here is the only way a caller can learn why -1 came
                // back.
                this.result = new ResponseCode(e.getCode(), e.getMessage());
                result = -1;
            }
        }
        return result;
    }
}
