/*
 * Submits nine strings, params[0] to params[8], to submitDocument in that order and returns its
 * Boolean answer. The parent's doInBackground runs first. If the inherited result field is set
 * afterwards, the submit is skipped and false is returned.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class SubmitDocumentTask extends CallbackTask {

    private ArticleApi dao;

    /**
     * @param listener 任务监听器
     */
    public SubmitDocumentTask(TaskListener listener, ArticleApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return submitDocument(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private Boolean submitDocument(String[] params) {
        boolean result = false;
        super.doInBackground(params);
        if (this.result != null) {
            result = false;
        } else {
            try {
                // Fewer than nine params throw ArrayIndexOutOfBoundsException, which is not
                // caught; an ApiException instead yields false and stores a ResponseCode.
                result = dao.submitDocument(params[0], params[1], params[2], params[3], params[4], params[5],
                        params[6], params[7], params[8]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
                result = false;
            }
        }
        return result;
    }
}
