/*
 * Fetches one Article by an Integer id in the background. The params are copied into an Integer
 * array, so an element that is not an Integer throws ArrayStoreException before any request. The
 * parent's doInBackground runs first, and getArticle is called only when the inherited result
 * field is still null.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchEntryTask extends CallbackTask {

    private ArticleApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchEntryTask(TaskListener listener, ArticleApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchEntry(java.util.Arrays.copyOf(params, params.length, Integer[].class));
    }

    private Article fetchEntry(Integer[] params) {
        Article result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getArticle(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                // The method then returns null, and the ResponseCode in this.result carries the
                // failure's code and message.
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
