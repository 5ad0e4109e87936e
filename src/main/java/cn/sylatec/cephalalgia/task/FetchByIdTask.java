/*
 * Fetches one DetailInfo by the string in params[0], after the parent's doInBackground has run.
 * The call is made only when the inherited result field is still null. On ApiException the code
 * and message become a ResponseCode in that field, and null is returned.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.JournalApi;
import cn.sylatec.cephalalgia.model.DetailInfo;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchByIdTask extends CallbackTask {

    private JournalApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchByIdTask(TaskListener listener, JournalApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchById(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private DetailInfo fetchById(String... params) {
        DetailInfo result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                // Only params[0] is read; an empty params array throws
                // ArrayIndexOutOfBoundsException, which is not caught.
                result = dao.getArticleDetail(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
