/*
 * Stores login and profile data in the private preferences file named config. At construction it
 * also fills static fields with the context, a device UUID, the app id and the version name. Each
 * new instance overwrites those statics, so they hold the values of the latest one. Save methods
 * write a batch of keys and commit; the getters return an empty string or false when a key is
 * missing.
 */
package cn.sylatec.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.sylatec.sso.model.UserInfo;

import java.util.UUID;

/**
 * 会话设置
 * <p>
 * 将登陆信息、用户信息等储存在SP中。
 * </p>
 *
 */
public final class SessionPrefs {

    private SharedPreferences prefs;
    public static Context appContext;
    public static String uuid;
    public static String appId;
    public static String versionName;

    /**
     * 初始化会话连接信息
     *
     * @param context Context
     * @param id 应用id
     */
    public SessionPrefs(Context context, String id) {
        appContext = context;
        prefs = appContext.getSharedPreferences("config", Context.MODE_PRIVATE);

        // 根据终端信息hash得到UUID
        final TelephonyManager tm = (TelephonyManager)
            appContext.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // String concatenation turns a null id into the text null, so hashCode is never called on
        // null.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + Settings.Secure
            .getString(appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The hash of androidId fills the high 64 bits; the device id hash shifted left by 32 and
        // ORed with the serial hash fills the low 64.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
            | tmSerial.hashCode());
        // Dropping the dashes leaves 32 hex digits.
        uuid = deviceUuid.toString().replace("-", "");
        appId = id;
        // Runs after appContext is set, since readVersionName reads it.
        versionName = readVersionName();
    }

    /**
     * 读取客户端版本号
     *
     * @return 客户端版本号
     */
    private static String readVersionName() {
        String versionName = "";
        try {
            PackageInfo info = appContext.getPackageManager()
                .getPackageInfo(appContext.getPackageName(), 0);
            // A null or empty version name and any lookup failure all end as the empty string.
            versionName = info.versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * 清除用户信息
     */
    public final void clearSession() {
        Editor editor = prefs.edit();
        editor.clear();
        // Removes every key, including login and token, so isLoggedIn then returns false.
        editor.commit();
    }

    /**
     * 保存用户信息到会话信息中
     *
     * @param info 用户信息
     */
    public final void saveUserInfo(UserInfo info) {
        Editor editor = prefs.edit();
        editor.putLong("userDxyId", info.getUserId());
        editor.putString("userDxyName", info.getUsername());
        editor.putString("userDxyAvatar", info.getAvatar());
        // The active flag is stored as the string true or false, not as a boolean.
        editor.putString("isActive", info.isActived() ? "true" : "false");
        editor.commit();
    }

    /**
     * 存储用户头像
     *
     * @param avatar 用户头像
     */
    public final void saveAvatar(String avatar) {
        Editor editor = prefs.edit();
        editor.putString("userDxyAvatar", avatar);
        editor.commit();
    }

    /**
     * 存储访问的token等信息
     *
     * @param token 认证取得的token
     * @param username 用户名
     * @param id id
     */
    public final void saveLogin(String token, String username, String id) {
        Editor editor = prefs.edit();
        editor.putBoolean("login", true);
        editor.putString("token", token);
        editor.putString("username", username);
        editor.putString("id", id);
        editor.commit();
    }

    /**
     * 检测是否已经有登录的帐号
     *
     * @return 是否已经保存登录信息
     */
    public final boolean isLoggedIn() {
        // A missing login key returns false, just as a stored false does.
        if (prefs.contains("login")) {
            return prefs.getBoolean("login", false);
        } else {
            return false;
        }
    }

    /**
     * 获取token
     *
     * @return Prefence中保存的token
     */
    public final String getToken() {
        return prefs.getString("token", "");
    }

    /**
     * 获取用户名
     *
     * @return Prefence中保存的用户名
     */
    public final String getUsername() {
        return prefs.getString("username", "");
    }

    /**
     * 得到用户头像
     *
     * @return 用户头像信息
     */
    public final String getAvatar() {
        return prefs.getString("userDxyAvatar", "");
    }

}
