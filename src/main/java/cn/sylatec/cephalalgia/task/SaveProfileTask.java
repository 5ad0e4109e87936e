/*
 * Saves the UserProfile in params[0] through saveProfile and returns the Integer it gives back.
 * The params are copied into a UserProfile array and the parent's doInBackground runs first. The
 * save is made only when the inherited result field is still null.
 */
package cn.sylatec.cephalalgia.task;

import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.task.CallbackTask;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.ApiException;

/**
 * 出错时返回-1
 */
public final class SaveProfileTask extends CallbackTask {

    private UserProfileApi dao;

    /**
     * @param listener 任务监听器
     */
    public SaveProfileTask(TaskListener listener, UserProfileApi dao) {
        super(listener);
        this.dao = dao;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The params must hold at least one UserProfile, or params[0] throws.
        return saveProfile(java.util.Arrays.copyOf(params, params.length, UserProfile[].class));
    }

    private Integer saveProfile(UserProfile[] params) {
        // -1 is returned on every other path: when this.result is already set and the save is
        // skipped, and when saveProfile throws, in which case a ResponseCode also records the
        // error.
        int result = -1;
        super.doInBackground(params);
        if (this.result != null) {
            result = -1;
        } else {
            try {
                result = dao.saveProfile(params[0]);
            } catch (ApiException e) {
                e.printStackTrace();
                this.result = new ResponseCode(e.getCode(), e.getMessage());
                result = -1;
            }
        }
        return result;
    }
}
