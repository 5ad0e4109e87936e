/*
 * Loads one ArticlePage in the background. The Object params are copied into a String array and
 * passed to the parent's doInBackground. getArticleList is called only if the inherited result
 * field is still null after that. An ApiException becomes a ResponseCode stored in that field, and
 * null is returned.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.model.ArticlePage;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchArticleListTask extends CallbackTask {

    private ArticleApi dao;
    /**
     * -1 is kept when the two-argument constructor is used, and is passed unchanged to
     * getArticleList.
     */
    private int maxCount = -1;

    /**
     * @param listener 任务监听器
     */
    public FetchArticleListTask(TaskListener listener, ArticleApi dao) {
        super(listener);
        this.dao = dao;
    }

    /**
     * @param listener 任务监听器
     */
    public FetchArticleListTask(TaskListener listener, ArticleApi dao, int maxCount) {
        super(listener);
        this.dao = dao;
        this.maxCount = maxCount;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Arrays.copyOf throws ArrayStoreException if any param is not a String.
        return fetchArticleList(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private ArticlePage fetchArticleList(String[] params) {
        ArticlePage result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                // params[0] is passed as given and params[1] is parsed, so params {"a", "3"} pass
                // "a", 3, the fixed 10 and maxCount.
                result = dao.getArticleList(params[0], Integer.parseInt(params[1]), 10, maxCount);
            } catch (NumberFormatException e) {
                // A params[1] that does not parse lands here, so null is returned and this.result
                // is left unset.
                e.printStackTrace();
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
