/*
 * Looks up a user profile with a GET request and parses the reply into UserInfo. getUserInfo picks
 * one of two endpoint templates from string resources, appends the session's common parameters as
 * a query string, and passes the result to requestJson. Because requestJson falls back to an empty
 * object on a blank or unparsable body, UserInfo.parse then finds no items key and returns null.
 */
package cn.sylatec.sso.api;

import android.content.Context;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionPrefs;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.model.UserInfo;
import cn.sylatec.sso.util.AppUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息模块
 */
public final class ProfileApi {

    private Context context;
    private ApiClient httpClient;

    public ProfileApi(Context context, ApiClient httpClient) {
        this.context = context;
        this.httpClient = httpClient;
    }

    /**
     * 根据邮箱或用户名读取用户信息
     * 
     * @param username 用户名或邮箱地址
     * @param session 用于生成公共请求参数
     */
    public final UserInfo getUserInfo(String username, SessionPrefs session) {
        String api;
        // Email addresses go through encodeBASE64 before they are formatted into the email
        // template. Other names are formatted into the name template as given, with no encoding.
        if (AppUtils.isEmail(username)) {
            String base64 = android.support.v4.a.HttpUtils.encodeBASE64(username);
            api = String.format(context.getString(R.string.snsapi_user_by_emailusername), base64);
        } else {
            api = String.format(context.getString(R.string.snsapi_user_by_name), username);
        }

        List<BasicNameValuePair> params = ApiClient.buildCommonParams(session);
        String query = ApiClient.buildQuery(params);
        // "?" is appended every time, so the resource templates must not already carry a query
        // string.
        String url = api + "?" + query;
        return UserInfo.parse(requestJson(url));
    }

    /**
     * 请求api获取json对象
     */
    private JSONObject requestJson(String api) {
        JSONObject json = new JSONObject();
        try {
            String body = httpClient.get(api);
            if (AppUtils.isNotBlank(body)) {
                json = new JSONObject(body);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
