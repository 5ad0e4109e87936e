/*
 * Static helpers for lenient JSON reading, toasts and progress dialogs, storage folders, network
 * and email checks, and lookups of string resource ids through ResourceFinder. The JSON readers
 * never throw: a null object, a missing key, a wrong type or a parse error all yield a default.
 * parseResult combines those readers into an instance whose two public fields hold a success flag
 * and a message.
 */
package cn.sylatec.sso.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Set only by parseResult; a plain new instance holds false and null.
     */
    public boolean success;
    public String message;

    /**
     * Returns defaultVal when json is null, the key is absent or getInt throws. For example,
     * {"n":"7"} gives 7 through org.json coercion, while {"n":"x"} gives defaultVal.
     */
    public static int optInt(final JSONObject json, final String key, final int defaultVal) {
        int result = defaultVal;
        if (json != null) {
            try {
                if (json.has(key)) {
                    result = json.getInt(key);
                }
            } catch (final Exception e) {
            }
        }
        return result;
    }

    public static ProgressDialog showProgressDialog(Activity activity) {
        return showProgressDialog(activity, "  请稍候...");
    }

    /**
     * Walks up at most two getParent levels, so the dialog attaches to the outermost activity of a
     * nested one. The dialog is cancelable with a toast-only listener, and callers may turn
     * cancelling off.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        Activity parent = activity;
        if (activity.getParent() != null) {
            parent = activity.getParent();
            if (parent.getParent() != null) {
                parent = parent.getParent();
            }
        }

        ProgressDialog result = ProgressDialog.show(parent, "", message);
        result.getWindow().setGravity(Gravity.CENTER);
        result.setCancelable(true);
        result.setOnCancelListener(new ProgressCancelListener(parent));
        return result;
    }

    /**
     * On success, the message comes from the nested object message.total; otherwise it is the
     * top-level message string. For example, {"success":true,"message":{"total":"3"}} gives
     * message "3". A missing or non-object message gives "". The status value that is read is
     * discarded.
     */
    public static AppUtils parseResult(final JSONObject json) {
        final AppUtils result = new AppUtils();
        result.success = optBoolean(json, "success", false);
        optString(json, "status", "");
        if (result.success) {
            final JSONObject message = optJsonObjectOrEmpty(json, "message");
            result.message = optString(message, "total", "");
        }
        else {
            result.message = optString(json, "message", "");
        }
        return result;
    }

    public static Long optLong(final JSONObject json, final String key) {
        return optLong(json, key, 0L);
    }

    /**
     * Any failure, including a non-numeric value, yields defaultVal; the public overload uses 0.
     */
    private static Long optLong(final JSONObject json, final String key, final Long defaultVal) {
        Long result;
        try {
            result = json != null && json.has(key) ? json.getLong(key) : defaultVal;
        }
        catch (final Exception e) {
            result = defaultVal;
        }
        return result;
    }

    /**
     * When external storage is mounted, the path is the storage root plus "/dxy/". mkdirs creates
     * any missing parents. The returned absolute path has no trailing slash, so callers add "/"
     * themselves.
     */
    public static String getAppDirectory() {
        String dirPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirPath = Environment.getExternalStorageDirectory().toString();
        }
        dirPath += "/dxy/";

        File appDir = new File(dirPath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        return appDir.getAbsolutePath();
    }

    /**
     * Trims the value and maps the text "null" to "" rather than to defaultVal. For example,
     * {"a":" hi "} gives "hi", and {"a":null} gives "". defaultVal is returned only for a null
     * object, a missing key or an exception.
     */
    public static String optString(final JSONObject json, final String key, final String defaultVal) {
        String result = defaultVal;
        try {
            if (json != null && json.has(key)) {
                final String value = json.getString(key).trim();
                result = value.equals("null") ? "" : value;
            }
        }
        catch (final Exception e) {
        }
        return result;
    }

    /**
     * A negative or out-of-range index, or an element that is not an object, gives null.
     */
    public static JSONObject optJsonObject(final JSONArray array, final int index) {
        JSONObject result = null;
        if (array != null && index >= 0 && index < array.length()) {
            try {
                result = array.getJSONObject(index);
            }
            catch (final JSONException e) {
            }
        }
        return result;
    }

    /**
     * A null or empty message shows nothing, so callers can pass a server message without checking
     * it.
     */
    public static void showToast(final Context context, final CharSequence msg) {
        if (msg != null && msg.length() > 0) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any exception while reading connectivity counts as no network.
     */
    public static boolean isNetworkAvailable(final Context context) {
        try {
            final NetworkInfo ni = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return ni != null && ni.isAvailable();
        }
        catch (final Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isEmail(String email) {
        boolean result = false;
        try {
            Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            Matcher matcher = pattern.matcher(email);
            result = matcher.matches();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Like optInt, a value that cannot be read as a boolean leaves defaultVal.
     */
    public static boolean optBoolean(final JSONObject json, final String key, final boolean defaultVal) {
        boolean result = defaultVal;
        if (json != null) {
            try {
                if (json.has(key)) {
                    result = json.getBoolean(key);
                }
            }
            catch (final Exception e) {
            }
        }
        return result;
    }

    /**
     * Resolves the string resource id by its name through ResourceFinder; the three similar
     * methods below differ only in the name.
     */
    public static int getContactUpdateTime(Context context) {
        return feedback.res.ResourceFinder.getInstance(context).getStringId("umeng_fb_contact_update_at");
    }

    /**
     * A missing key, a null object or a non-object value yields a fresh empty JSONObject.
     * parseResult relies on this to chain reads without null checks.
     */
    public static JSONObject optJsonObjectOrEmpty(final JSONObject json, final String key) {
        JSONObject result;
        try {
            result = json != null && json.has(key) ? json.getJSONObject(key) : new JSONObject();
        }
        catch (final Exception e) {
            return new JSONObject();
        }
        return result;
    }

    /**
     * A string that is whitespace only or that trims to the text "null" counts as blank. For
     * example, " null " gives true.
     */
    public static boolean isBlank(final String s) {
        return s == null || s.trim().length() == 0 || s.trim().equals("null");
    }

    public static int getTickerTextId(Context context) {
        return feedback.res.ResourceFinder.getInstance(context).getStringId("umeng_fb_notification_ticker_text");
    }

    public static JSONArray optJsonArray(final JSONObject json, final String key) {
        JSONArray result;
        try {
            // A missing key or a non-array value gives a new empty array. json is non-null whenever
            // the catch runs.
            result = json != null && json.has(key) ? json.getJSONArray(key) : new JSONArray();
        }
        catch (final Exception e) {
            // Logs the whole object under the tag "test" before returning an empty array.
            Log.e("test", json.toString());
            return new JSONArray();
        }
        return result;
    }

    public static boolean isNotBlank(final String s) {
        return !isBlank(s);
    }

    /**
     * Identical to isBlank, so "  " also counts as empty; isNotEmpty likewise mirrors isNotBlank.
     */
    public static boolean isEmpty(final String s) {
        return isBlank(s);
    }

    public static boolean isNotEmpty(final String s) {
        return isNotBlank(s);
    }

    /**
     * null when the key is missing or its value is not an object.
     */
    public static JSONObject getJsonObject(final JSONObject json, final String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    /**
     * The folder that DownloadThread writes videos under; HttpUtils.isFileExist and getVideoFile read it.
     */
    public static String getDxyDirectory() {
        return getAppDirectory();
    }

    /**
     * The folder of downloaded journal files.
     */
    public static String getDownloadPath() {
        return getAppDirectory() + "/cephalalgia/download";
    }

    public static int getSingleMsgFormatterId(Context context) {
        return feedback.res.ResourceFinder.getInstance(context)
                .getStringId("umeng_fb_notification_content_formatter_single_msg");
    }

    public static int getMultipleMsgFormatterId(Context context) {
        return feedback.res.ResourceFinder.getInstance(context)
                .getStringId("umeng_fb_notification_content_formatter_multiple_msg");
    }

}
