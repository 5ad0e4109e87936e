/*
 * Loads a list of volumes for one string key through getVolumes. The params become a String array
 * and the parent's doInBackground runs. The request is made only when the inherited result field
 * is still null, and an ApiException becomes a ResponseCode in that field.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;
import java.util.List;

public final class LoadListByKeyTask extends CallbackTask {

    private JournalApi dao;

    /**
     * @param listener 任务监听器
     */
    public LoadListByKeyTask(TaskListener listener, JournalApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadListByKey(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private List loadListByKey(String... params) {
        List result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getVolumes(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        // Null is returned both when the request is skipped and when it fails.
        return result;
    }
}
