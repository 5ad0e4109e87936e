/*
 * Keeps small app settings in the private app_config SharedPreferences: a first-meeting flag and
 * the saved username, email and phone. Each save uses commit, which writes synchronously on the
 * calling thread. The getters return an empty string for values never saved.
 */
package cn.sylatec.cephalalgia.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppConfig {

    private SharedPreferences prefs;

    public AppConfig(Context context) {
        String prefName = "app_config";
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public final void markMeetingStarted(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_first_start_meeting", false);
        editor.commit();
    }

    /**
     * Defaults to true until markMeetingStarted has stored false.
     */
    public final boolean isFirstStartMeeting() {
        return prefs.getBoolean("is_first_start_meeting", true);
    }

    public final void saveUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_username", username);
        editor.commit();
    }

    public final String getUsername() {
        return prefs.getString("key_username", "");
    }

    public final void saveEmail(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_email", value);
        editor.commit();
    }

    public final String getEmail() {
        return prefs.getString("key_email", "");
    }

    public final void savePhone(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_phone", value);
        editor.commit();
    }

    public final String getPhone() {
        return prefs.getString("key_phone", "");
    }

}
