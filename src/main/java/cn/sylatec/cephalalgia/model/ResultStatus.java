package cn.sylatec.cephalalgia.model;

import org.json.JSONObject;

import cn.sylatec.sso.util.AppUtils;

/**
 * The outcome of a request that answers only {"success":bool}.
 */
public final class ResultStatus {

    private boolean success;

    /**
     * A missing or unreadable "success" counts as failure.
     */
    public static ResultStatus parse(JSONObject json) {
        ResultStatus status = new ResultStatus();
        status.success = AppUtils.optBoolean(json, "success", false);
        return status;
    }

    public final boolean isSuccess() {
        return success;
    }
}
