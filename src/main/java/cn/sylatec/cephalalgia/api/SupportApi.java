/*
 * Sends and reads the support state of an article. sendSupport uses PUT to send the username,
 * token and article id, while getSupportCount and getSupportState use GET on URLs filled from
 * string resources. All three pass the JSON to AppUtils.parseResult and return what it builds. The
 * values "1" and "3" appear in every request: as type and plat in the PUT body, and as positional
 * URL arguments in the GETs. They must therefore change together.
 */
package cn.sylatec.cephalalgia.api;

import android.content.Context;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import cn.sylatec.sso.api.BaseApi;
import cn.sylatec.sso.util.ApiException;
import cn.sylatec.sso.util.AppUtils;

public final class SupportApi extends BaseApi
{
    public SupportApi(Context context)
    {
        super(context);
    }

    public final AppUtils sendSupport(String articleId) throws ApiException
    {
        String apiUrl = context.getString(R.string.API_GET_DETAIL);
        // Starts from an empty list rather than ApiClient.buildCommonParams, so only the fields
        // added here are sent.
        List params = new ArrayList();
        try
        {
            params.add(new BasicNameValuePair("username", URLEncoder.encode(MyApplication.instance.getUsername(), "utf-8")));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            params.add(new BasicNameValuePair("username", MyApplication.instance.getUsername()));
        }
        params.add(new BasicNameValuePair("token", MyApplication.instance.getToken()));
        params.add(new BasicNameValuePair("id", articleId));
        params.add(new BasicNameValuePair("type", "1"));
        params.add(new BasicNameValuePair("ac", "YOUR_APP_KEY"));
        params.add(new BasicNameValuePair("plat", "3"));
        // This is the only call in these API classes that goes through the inherited putParams.
        JSONObject json = putParams(apiUrl, params);
        return AppUtils.parseResult(json);
    }

    public final AppUtils getSupportCount(String articleId) throws ApiException
    {
        // The arguments fill API_GET_MEDIA_DETAIL by position. "1" and "3" are the same values
        // sendSupport sends as type and plat.
        String url = context.getString(R.string.API_GET_MEDIA_DETAIL, articleId, "1", "3");
        JSONObject json = fetch(url);
        return AppUtils.parseResult(json);
    }

    public final AppUtils getSupportState(String articleId, String user) throws ApiException
    {
        // The order is user, then article id, then "1" and "3". It must match the placeholders in
        // API_GET_MEDIAINFO.
        String apiUrl = context.getString(R.string.API_GET_MEDIAINFO, user, articleId, "1", "3");
        JSONObject json = fetch(apiUrl);
        return AppUtils.parseResult(json);
    }
}
