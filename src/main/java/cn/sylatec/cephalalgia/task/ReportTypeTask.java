/*
 * Reports the Integer in params[0] through reportType and returns its Boolean answer, or false
 * when the call throws.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

/**
 * 出错时返回false
 */
public final class ReportTypeTask extends CallbackTask {

    private RewardApi dao;

    /**
     * @param listener 任务监听器
     */
    public ReportTypeTask(TaskListener listener, RewardApi dao) {
        super(listener);
        this.dao = dao;
    }

    /**
     * Unlike the other tasks here, this method does not call the parent's doInBackground and
     * stores no ResponseCode, so it never checks or sets the inherited result field.
     */
    private Boolean reportType(Integer[] params) {
        boolean result = false;
        try {
            result = dao.reportType(params[0]);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return reportType(java.util.Arrays.copyOf(params, params.length, Integer[].class));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
