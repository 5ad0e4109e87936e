/*
 * Reads and saves the user's profile and reward status. getRewardStatus and getProfile post only
 * the common params and hand the JSON to a model parser. saveProfile posts the profile fields plus
 * the token and, on success, replaces the static UserProfile.current that RewardApi reads when
 * redeeming a gift.
 */
package cn.sylatec.cephalalgia.api;

import android.content.Context;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.ResultStatus;
import cn.sylatec.cephalalgia.model.UserProfile;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class UserProfileApi extends BaseApi
{
    public UserProfileApi(Context context)
    {
        super(context);
    }

    public final ResultStatus getRewardStatus() throws ApiException
    {
        return ResultStatus.parse(postParams(context.getString(R.string.API_GET_GET_USERINFO_FLAG), ApiClient.buildCommonParams(MyApplication.instance)));
    }

    public final UserProfile getProfile() throws ApiException
    {
        // The same API_GET_USERINFO URL serves both reading and saving. This call posts only the
        // common params, while saveProfile adds the profile fields.
        return UserProfile.parse(postParams(context.getString(R.string.API_GET_USERINFO), ApiClient.buildCommonParams(MyApplication.instance)));
    }

    /**
     * Returns 1 when the save succeeded and the response's getReward equals 1. Returns 0 when it
     * succeeded with any other getReward value, and -1 when success is false or missing. For
     * example, success true with getReward 0 returns 0.
     */
    public final int saveProfile(UserProfile profile) throws ApiException
    {
        int status = 1;
        String url = context.getString(R.string.API_GET_USERINFO);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        params.add(new BasicNameValuePair("token", MyApplication.instance.getToken()));
        params.add(new BasicNameValuePair("name", profile.getName()));
        params.add(new BasicNameValuePair("phone", profile.getPhone()));
        params.add(new BasicNameValuePair("hospital", profile.getHospital()));
        params.add(new BasicNameValuePair("department", profile.getDepartment()));
        params.add(new BasicNameValuePair("jobTitle", profile.getJobTitle()));
        params.add(new BasicNameValuePair("email", profile.getEmail()));
        params.add(new BasicNameValuePair("address", profile.getAddress()));
        params.add(new BasicNameValuePair("postCode", profile.getPostCode()));
        JSONObject json = postParams(url, params);
        boolean success = AppUtils.optBoolean(json, "success", false);
        int reward = AppUtils.optInt(json, "getReward", 0);
        if(success)
        {
            // Stores the caller's object itself rather than a copy parsed from the response, so
            // later changes to profile show up in UserProfile.current.
            UserProfile.current = profile;
            if(reward != 1)
                status = 0;
        } else
        {
            status = -1;
        }
        return status;
    }
}
