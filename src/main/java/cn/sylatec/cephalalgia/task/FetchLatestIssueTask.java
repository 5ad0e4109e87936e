/*
 * Fetches the latest JournalIssue for the string in params[0]. doInBackground converts the params
 * to String[] and hands them to fetchLatestIssue. That method runs the parent's doInBackground
 * before it decides whether to call getLatestIssue.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.JournalIssue;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchLatestIssueTask extends CallbackTask {

    private JournalApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchLatestIssueTask(TaskListener listener, JournalApi dao) {
        super(listener);
        this.dao = dao;
    }

    private JournalIssue fetchLatestIssue(String... params) {
        JournalIssue result = null;
        super.doInBackground(params);
        // If the inherited result is non-null after the parent call, the request is skipped and
        // null is returned.
        if (this.result == null) {
            try {
                result = dao.getLatestIssue(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchLatestIssue(java.util.Arrays.copyOf(params, params.length, String[].class));
    }
}
