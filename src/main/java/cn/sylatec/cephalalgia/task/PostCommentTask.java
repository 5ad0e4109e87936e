/*
 * Posts a comment made of the two strings in params[0] and params[1], and returns whether
 * postComment reported success.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class PostCommentTask extends CallbackTask {

    private ArticleApi dao;

    /**
     * @param listener 任务监听器
     */
    public PostCommentTask(TaskListener listener, ArticleApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return postComment(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private Boolean postComment(String[] params) {
        // result starts as false, so a skipped request returns false. tmp stays false if
        // postComment throws, so a failure also returns false, with the ResponseCode set.
        boolean result = false;
        boolean tmp = false;
        super.doInBackground(params);
        if (this.result != null) {
            result = false;
        } else {
            try {
                tmp = dao.postComment(params[0], params[1]);
            } catch (ApiException e) {
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
            // This assignment sits after the try, so when postComment throws, the default false
            // from tmp is still returned.
            result = tmp;
        }
        return result;
    }
}
