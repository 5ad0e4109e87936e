/*
 * Sends login, registration and logout form posts to endpoints named by string resources and turns
 * the JSON replies into ResponseCode results or a boolean. The Context resolves endpoint URLs,
 * ApiClient performs the posts, and SessionPrefs supplies the app and device identifiers and,
 * after a successful login, stores the token, display name, uid and avatar. Logout builds its form
 * from the stored session, so it relies on state that login saved earlier.
 */
package cn.sylatec.sso.api;

import android.content.Context;
import android.util.Log;

import cn.sylatec.sso.R;
import cn.sylatec.sso.SessionPrefs;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.model.ResponseCode;
import cn.sylatec.sso.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册
 */
public final class AuthApi {

    private Context context;
    private ApiClient httpClient;
    private SessionPrefs session;

    public AuthApi(Context context, ApiClient httpClient, SessionPrefs session) {
        this.context = context;
        this.httpClient = httpClient;
        this.session = session;
    }

    /**
     * 登陆
     * 
     * @param username 邮箱或手机号
     * @param password 密码
     */
    public final ResponseCode login(String username, String password) {
        // A reply with a non-blank token counts as success; otherwise the server's error, message
        // and ext fields are passed through. A body that is not JSON, an empty one included,
        // throws JSONException and yields code -1 with a local failure message.
        ResponseCode respCode;
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("ac", SessionPrefs.appId));
        params.add(new BasicNameValuePair("mc", SessionPrefs.uuid));
        params.add(new BasicNameValuePair("u", username));
        params.add(new BasicNameValuePair("p", password));

        String body = httpClient.post(context.getString(R.string.sso_login), params);
        try {
            JSONObject json = new JSONObject(body);

            String token = AppUtils.optString(json, "token", "");
            String name = AppUtils.optString(json, "username", "");
            String uid = AppUtils.optString(json, "sid", "");
            String profileImg = AppUtils.optString(json, "profile_img", "");

            // 服务端未返回用户名时沿用输入的用户名
            name = AppUtils.isBlank(name) ? username : name;
            if (AppUtils.isNotBlank(token)) {
                // Session state is written only on this branch, login data before avatar, so a
                // failed login leaves whatever was stored before as it was.
                session.saveLogin(token, name, uid);
                session.saveAvatar(profileImg);
                respCode = new ResponseCode(0, "success");
            } else {
                // Missing fields fall back to error 0 and empty strings, so a tokenless reply with
                // no error field comes back as code 0 with an empty message.
                int error = AppUtils.optInt(json, "error", 0);
                String message = AppUtils.optString(json, "message", "");
                String ext = AppUtils.optString(json, "ext", "");

                respCode = new ResponseCode(error, message, ext);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            respCode = new ResponseCode(-1, "登录失败");
        }

        return respCode;
    }

    /**
     * 注册
     * 
     * @param username 用户名，允许邮箱或手机号
     * @param password 密码
     * @param email 完整的邮箱
     */
    public final ResponseCode register(String username, String password, String email) {
        // Only the username is URL-encoded as UTF-8. The password is sent as both passwd and
        // repasswd, so the server's confirmation check always matches. Success is read from a
        // boolean success field rather than from a token.
        ResponseCode resp;
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("ac", SessionPrefs.appId));
        try {
            params.add(new BasicNameValuePair("username", URLEncoder.encode(username, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this raw fallback is reached only in
            // theory; it satisfies the checked exception.
            params.add(new BasicNameValuePair("username", username));
        }
        params.add(new BasicNameValuePair("passwd", password));
        params.add(new BasicNameValuePair("repasswd", password));
        params.add(new BasicNameValuePair("email", email));

        String body = httpClient.post(context.getString(R.string.sso_reg), params);
        try {
            JSONObject json = new JSONObject(body);
            boolean success = AppUtils.optBoolean(json, "success", false);
            if (success) {
                resp = new ResponseCode(0, "success");
            } else {
                int error = AppUtils.optInt(json, "error", 0);
                String message = AppUtils.optString(json, "message", "");
                resp = new ResponseCode(error, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resp = new ResponseCode(-1, "注册失败");
        }

        return resp;
    }

    /**
     * 退出登陆，无论服务端返回什么都视为成功
     */
    public final boolean logout() {
        // The whole form comes from ApiClient.buildCommonParams applied to the stored session.
        List<BasicNameValuePair> params = ApiClient.buildCommonParams(session);

        String body = httpClient.post(context.getString(R.string.sso_logout), params);
        try {
            JSONObject json = new JSONObject(body);
            String success = AppUtils.optString(json, "success", "");
            // Success must arrive as the string "true". Any other value, and any body that is not
            // JSON, falls through to log the raw body, and true is still returned.
            if (success.equals("true")) {
                return true;
            }
        } catch (JSONException e) {
            Log.e("AuthApi", e.getMessage());
        }

        Log.e("AuthApi", body);
        return true;
    }

}
