package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.model.UserPoint;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class LoadPointTask extends CallbackTask {

    private RewardApi dao;

    /**
     * @param listener 任务监听器
     */
    public LoadPointTask(TaskListener listener, RewardApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadPoint(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * params is only handed to the parent call; getUserPoint takes no arguments. Null is returned
     * when the request is skipped or fails.
     */
    private UserPoint loadPoint(String[] params) {
        UserPoint result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getUserPoint();
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
