/*
 * Handles the points and gift side of the account: redeeming a gift, reading the user's points,
 * paging the gift list and reporting a type value. Each request starts from
 * ApiClient.buildCommonParams. redeemGift also adds the token from MyApplication.instance and the
 * contact fields from UserProfile.current, so that static must hold a profile before it runs.
 * Results are either parsed by the model classes or read from the success field.
 */
package cn.sylatec.cephalalgia.api;

import android.content.Context;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.model.Gift;
import cn.sylatec.cephalalgia.model.GiftPage;
import cn.sylatec.cephalalgia.model.UserPoint;
import cn.sylatec.cephalalgia.model.UserProfile;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class RewardApi extends BaseApi
{
    public RewardApi(Context context)
    {
        super(context);
    }

    /**
     * On success, returns the response's point value, falling back to 0 when point is absent.
     * Returns -1 when success is false or missing, so only -1 marks a failed redemption.
     */
    public final int redeemGift(String giftId) throws ApiException
    {
        JSONObject jsonObject;
        boolean status;
        int point;
        String url = context.getString(R.string.API_POST_ORDER);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        params.add(new BasicNameValuePair("token", MyApplication.instance.getToken()));
        // UserProfile.current is read with no null check, so it must already be set, for example
        // by UserProfileApi.saveProfile.
        params.add(new BasicNameValuePair("name", UserProfile.current.getName()));
        params.add(new BasicNameValuePair("email", UserProfile.current.getEmail()));
        params.add(new BasicNameValuePair("mobile", UserProfile.current.getPhone()));
        params.add(new BasicNameValuePair("address", UserProfile.current.getAddress()));
        params.add(new BasicNameValuePair("postCode", UserProfile.current.getPostCode()));
        params.add(new BasicNameValuePair("giftId", giftId));
        jsonObject = postParams(url, params);
        status = AppUtils.optBoolean(jsonObject, "success", false);
        if(status)
        {
            point = AppUtils.optInt(jsonObject, "point", 0);
        } else
        {
            point = -1;
        }
        return point;
    }

    public final UserPoint getUserPoint() throws ApiException
    {
        String url = context.getString(R.string.API_GET_POINT);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        JSONObject json = postParams(url, params);
        return UserPoint.parse(json);
    }

    public final GiftPage getGiftPage(String page) throws ApiException
    {
        String url = context.getString(R.string.API_GET_GIFT_LIST);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        // The StringBuilder only copies page into a new string; a null page becomes the text
        // "null".
        params.add(new BasicNameValuePair("page", (new StringBuilder()).append(page).toString()));
        // Unlike the other methods here, this one sends the common params as a query string on a
        // GET URL instead of as a POST body.
        JSONObject json = fetch((new StringBuilder()).append(url).append("?").append(ApiClient.buildQuery(params)).toString());
        GiftPage giftPage;
        try
        {
            giftPage = Gift.parseGiftPage(json);
        }
        catch(ApiException e)
        {
            e.printStackTrace();
            giftPage = null;
        }
        return giftPage;
    }

    public final boolean reportType(int type) throws ApiException
    {
        String url = context.getString(R.string.API_REPORT_SHAKE_TYPE);
        List params = ApiClient.buildCommonParams(MyApplication.instance);
        params.add(new BasicNameValuePair("type", String.valueOf(type)));
        JSONObject json = postParams(url, params);
        // Only the success flag is returned, and a missing flag reads as false.
        return AppUtils.optBoolean(json, "success", false);
    }
}
