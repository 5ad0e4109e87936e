/*
 * Loads the current UserProfile in the background. getProfile takes no arguments, so the params,
 * copied into a String array, only go to the parent's doInBackground. The call is skipped when the
 * inherited result field is already set. An ApiException stores its code and message there as a
 * ResponseCode.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

public final class FetchProfileTask extends CallbackTask {

    private UserProfileApi dao;

    /**
     * @param listener 任务监听器
     */
    public FetchProfileTask(TaskListener listener, UserProfileApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchProfile(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    private UserProfile fetchProfile(String[] params) {
        UserProfile result = null;
        super.doInBackground(params);
        if (this.result == null) {
            try {
                result = dao.getProfile();
            } catch (ApiException e) {
                e.printStackTrace();
                // Null is returned here and also when the call is skipped.
                this.result = new ResponseCode(e.getCode(), e.getMessage());
            }
        }
        return result;
    }
}
