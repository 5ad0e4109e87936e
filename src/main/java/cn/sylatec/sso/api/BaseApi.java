/*
 * Base for API helpers: it builds its own ApiClient from the Context and wraps GET, POST and PUT
 * so each call returns a parsed JSONObject. A blank body, or one that is not valid JSON, gives an
 * empty JSONObject instead, and parse errors are logged under tag. Callers therefore never get
 * null back from a returned call and must check for the keys they expect.
 */
package cn.sylatec.sso.api;

import android.content.Context;
import android.util.Log;

import java.util.List;

import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApi {
    protected Context context;
    protected ApiClient httpClient;

    private String tag = "BaseApi";

    public BaseApi(Context context) {
        this.context = context;
        httpClient = new ApiClient(context);
    }

    /**
     * get请求
     */
    public final JSONObject fetch(String api) {
        // For example, a blank body skips parsing and returns {}. A body of "ok" throws
        // JSONException, is logged, and also yields {}.
        try {
            String body = httpClient.get(api);
            if (AppUtils.isNotBlank(body)) {
                return new JSONObject(body);
            }
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
        }
        return new JSONObject();
    }

    /**
     * post方式请求api
     */
    @SuppressWarnings("rawtypes")
    public final JSONObject postParams(String api, List params) {
        try {
            String body = httpClient.post(api, params);
            if (AppUtils.isNotBlank(body)) {
                return new JSONObject(body);
            }
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
        }
        return new JSONObject();
    }

    /**
     * 带参数请求api
     */
    @SuppressWarnings("rawtypes")
    public final JSONObject putParams(String api, List params) {
        try {
            // The params go as a form in a PUT request.
            String body = httpClient.put(api, params);
            if (AppUtils.isNotBlank(body)) {
                return new JSONObject(body);
            }
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
        }
        return new JSONObject();
    }
}
