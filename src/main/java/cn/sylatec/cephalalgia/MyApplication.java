/*
 * Builds the shared objects once per process, in onCreate, and publishes them through static
 * fields that stay null until then. Each group of fields is one object under several names, so a
 * change made through any alias shows through all of them.
 */
package cn.sylatec.cephalalgia;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.sylatec.cephalalgia.storage.AppConfig;
import cn.sylatec.sso.SessionPrefs;

/**
 * Holds what every screen reads: the signed-in user, the app settings and the application context.
 */
public class MyApplication extends Application {

    public static SessionPrefs account;
    public static SessionPrefs session;
    public static SessionPrefs instance;
    public static AppConfig settings;
    public static AppConfig contactInfo;
    public static Context context;
    public static Context appContext;
    public static String version;

    @Override
    public void onCreate() {
        super.onCreate();
        context = appContext = getApplicationContext();
        // account, session and instance all point to one SessionPrefs, built on the application
        // context.
        account = session = instance = new SessionPrefs(appContext, "YOUR_SSO_APP_ID");
        settings = contactInfo = new AppConfig(appContext);
        version = SessionPrefs.versionName;
        JPushInterface.init(appContext);
    }
}
