/*
 * Loads the comment list for the Integer in params[0], passing it to getComments together with the
 * Pagination given at construction. The parent's doInBackground runs first, and the request is
 * skipped when the inherited result field is already set.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.model.Pagination;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;
import java.util.List;

public final class LoadListTask extends CallbackTask {

    private ArticleApi dao;
    /**
     * This task passes the same reference on every run without copying it.
     */
    private Pagination filter;

    /**
     * @param listener 任务监听器
     */
    public LoadListTask(TaskListener listener, ArticleApi dao, Pagination filter) {
        super(listener);
        this.dao = dao;
        this.filter = filter;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadList(java.util.Arrays.copyOf(params, params.length, Integer[].class));
    }

    private List loadList(Integer... params) {
        List result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getComments(params[0], filter);
            } catch (ApiException e) {
                // Failures are not printed here; only the ResponseCode records them.
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
