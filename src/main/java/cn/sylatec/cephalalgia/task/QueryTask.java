/*
 * Looks up one JournalIssue by three strings, params[0] to params[2], passed to getIssue in that
 * order. The parent's doInBackground runs first, and the request is skipped when the inherited
 * result field is set. An ApiException becomes a ResponseCode in that field, and null is returned.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class QueryTask extends CallbackTask {

    private JournalApi dao;

    /**
     * @param listener 任务监听器
     */
    public QueryTask(TaskListener listener, JournalApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return query(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private JournalIssue query(String[] params) {
        JournalIssue result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                // Fewer than three params throw ArrayIndexOutOfBoundsException, which is not
                // caught.
                result = dao.getIssue(params[0], params[1], params[2]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
