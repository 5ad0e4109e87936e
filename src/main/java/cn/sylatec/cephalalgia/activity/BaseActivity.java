/*
 * Base screen for the other activities. onCreate fills the shared context, activity, app, session
 * and inflater fields that subclasses and their callbacks read, so none of them may be used before
 * it runs. It opens other screens with a slide-in transition, builds a custom action bar whose
 * back view closes the screen, and posts an image with text to Sina Weibo, WeChat or WeChat
 * Moments through ShareSDK. The back key, the home item and the back view all finish with the same
 * fade-in and bottom-slide pair. onPause also dismisses any progress dialog a callback left
 * showing.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.sso.api2.ApiClient;
import cn.sylatec.sso.util.AppUtils;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends SherlockFragmentActivity {
    public static List sharedList = null;

    /**
     * Both this and activity hold the screen itself once onCreate runs; callbacks use context for
     * toasts and dialogs and activity for starting dialogs.
     */
    protected Context context;
    protected Activity activity;

    protected MyApplication app;
    protected ApiClient session;

    /**
     * Task callbacks set this in their onStart; onPause dismisses it whenever it is non-null.
     */
    protected ProgressDialog progressDialog;

    protected LayoutInflater inflater;
    protected ActionBar actionBar;

    public final void openActivity(Class targetActivity, Bundle args) {
        Intent intent = new Intent(activity, targetActivity);
        // Extras are copied only when args is non-null, so callers may pass null for a plain
        // launch.
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
        // Called right after startActivity so that the slide-in applies to this launch.
        overridePendingTransition(R.anim.enter_from_right,
                R.anim.activity_fade_out);
    }

    /**
     * The result comes back through this screen's onActivityResult, tagged with requestCode.
     */
    public final void openActivityForResult(Class targetActivity, Bundle args,
            int requestCode) {
        Intent intent = new Intent(activity, targetActivity);
        intent.putExtras(args);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.enter_from_right,
                R.anim.activity_fade_out);
    }

    /**
     * Hides the home icon, the up arrow and the built-in title, and shows back_item instead. It
     * needs inflater, so call it only after onCreate.
     */
    protected final void setupActionBar(String title) {
        this.actionBar = getSupportActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(false);
        this.actionBar.setDisplayShowTitleEnabled(false);
        this.actionBar.setDisplayShowCustomEnabled(true);
        this.actionBar.setDisplayShowHomeEnabled(false);

        View cv = this.inflater.inflate(R.layout.back_item, null);
        cv.setOnClickListener(new BaseBackClickListener(this));
        // A blank title leaves the layout's own text in actionbar_title untouched.
        if (AppUtils.isNotBlank(title)) {
            TextView tv = (TextView) cv.findViewById(R.id.actionbar_title);
            tv.setText(title);
        }
        this.actionBar.setCustomView(cv);
    }

    public final void shareToSinaWeibo(String sdCardPath, String text,
            PlatformActionListener listener) {
        // Exceptions thrown while the post is built or sent are caught and printed, so the caller
        // gets no error. The outcome of the post itself reaches listener.
        try {
            Platform.ShareParams shareParams = new SinaWeibo.ShareParams();
            shareParams.text = text;
            shareParams.imagePath = sdCardPath;
            Platform platform = ShareSDK
                    .getPlatform(this.context, SinaWeibo.NAME);
            platform.setPlatformActionListener(listener);
            platform.share(shareParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void shareToWechat(String sdCardPath, String text,
            PlatformActionListener listener) {
        try {
            Wechat.ShareParams shareParams = new Wechat.ShareParams();
            shareParams.imagePath = sdCardPath;
            shareParams.text=text;
            shareParams.shareType=1;
            Platform platform = ShareSDK
                    .getPlatform(this.context, Wechat.NAME);
            platform.setPlatformActionListener(listener);
            platform.share(shareParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void shareToWechatMoments(String sdCardPath, String text,
            PlatformActionListener listener) {
        try {
            WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
            shareParams.imagePath = sdCardPath;
            shareParams.text=text;
            shareParams.shareType=1;
            Platform platform = ShareSDK
                    .getPlatform(this.context, WechatMoments.NAME);
            platform.setPlatformActionListener(listener);
            platform.share(shareParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        this.activity = this;

        this.app = (MyApplication) this.getApplication();
        this.session = new ApiClient(this);

        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning true consumes the back key, so the screen closes with this custom animation rather
     * than the default one.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            this.overridePendingTransition(R.anim.activity_fade_in,
                    R.anim.translate_bottom);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The screen is finished for the home item, but the item still goes to super, and super's
        // answer is returned.
        case android.R.id.home:
            this.finish();
            this.overridePendingTransition(R.anim.activity_fade_in,
                    R.anim.translate_bottom);
            break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Dismissed before the screen pauses, so that a dialog opened by a callback does not stay
        // on a paused window.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        super.onPause();
        // Analytics and push are paused here and resumed in onResume, keeping each pair matched.
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);

    }
}
