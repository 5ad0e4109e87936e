/*
 * Builds request data and sends HTTP calls through HttpUtils.getHttpResult, passing the stored
 * Context and a method code. buildCommonParams gathers nine parameters shared by requests from
 * SessionPrefs and android.os.Build. buildQuery turns any pair list into a URL-encoded query
 * string. The get, post and put methods differ only in the method code and in whether a parameter
 * list is passed.
 */
package cn.sylatec.sso.api2;

import android.content.Context;
import android.os.Build;

import cn.sylatec.sso.SessionPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class ApiClient {

    private Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Appends "name=value&" for each pair, URL-encoding only the value as UTF-8; names are
     * inserted as they are. For example, [("a","x y"), ("b","1")] gives "a=x+y&b=1". An empty list
     * gives "".
     */
    public static String buildQuery(List<BasicNameValuePair> params) {
        String result = "";

        for (BasicNameValuePair param : params) {
            try {
                result += String.format("%s=%s&", param.getName(), URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            catch (UnsupportedEncodingException e) {
                // a pair that cannot be encoded is left out
            }
        }

        // Drops the one trailing separator left by the loop; an empty result has none, so it stays
        // "".
        if (result.endsWith("&")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * @return [token, ac, mc, u, vs, vc, hardName, bv, deviceName]
     */
    public static List<BasicNameValuePair> buildCommonParams(SessionPrefs prefs) {
        // The order is fixed as in the @return list. token and u are read from this prefs
        // instance; ac, mc and vc are read from static SessionPrefs fields; vs, hardName and
        // deviceName are read from android.os.Build.
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        
        list.add(new BasicNameValuePair("token", prefs.getToken()));
        list.add(new BasicNameValuePair("ac", SessionPrefs.appId));
        list.add(new BasicNameValuePair("mc", SessionPrefs.uuid));
        list.add(new BasicNameValuePair("u", prefs.getUsername()));
        
        list.add(new BasicNameValuePair("vs", Build.VERSION.RELEASE));
        list.add(new BasicNameValuePair("vc", SessionPrefs.versionName));
        list.add(new BasicNameValuePair("hardName", Build.MODEL));
        list.add(new BasicNameValuePair("bv", "2014"));
        list.add(new BasicNameValuePair("deviceName", Build.BRAND));
        
        return list;
    }
    
    public final String get(String url) {
        // The int argument is 0 for get, 1 for post and 2 for put. Only get passes
        // null params.
        return android.support.v4.a.HttpUtils.getHttpResult(context, 0, url, null);
    }

    /**
     * The params list goes unchanged to getHttpResult; any encoding is left to that call.
     */
    public final String post(String url, List<BasicNameValuePair> params) {
        return android.support.v4.a.HttpUtils.getHttpResult(context, 1, url, params);
    }

    public final String put(String url, List<BasicNameValuePair> params) {
        return android.support.v4.a.HttpUtils.getHttpResult(context, 2, url, params);
    }
}
