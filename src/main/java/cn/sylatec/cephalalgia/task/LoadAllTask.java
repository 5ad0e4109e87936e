/*
 * Loads the full journal list from getJournals in the background. The params are first copied into
 * an Integer array and passed to the parent's doInBackground.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;
import java.util.ArrayList;
import java.util.List;

public final class LoadAllTask extends CallbackTask {

    private JournalApi dao;

    /**
     * @param listener 任务监听器
     */
    public LoadAllTask(TaskListener listener, JournalApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadAll(java.util.Arrays.copyOf(params, params.length, Integer[].class));
    }

    private List loadAll(Integer... params) {
        super.doInBackground(params);
        // The method starts from an empty list, so a skipped or failed request returns an empty
        // List rather than null.
        List result = new ArrayList();
        if (this.result == null) {
            try {
                result = dao.getJournals();
            } catch (ApiException e) {
                // Only the error code is kept; the message is not passed and no stack trace is
                // printed.
                this.result = new ResponseCode(e.getCode());
            }
        }
        return result;
    }
}
