/*
 * Splash screen. After ShareSDK is initialised it goes full screen with no title or action bar and
 * shows the loading layout. When the settings report a first start, it opens NavigatorActivity and
 * finishes; otherwise a LoadingRunnable with the intent's extras runs on a new thread.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sharesdk.framework.ShareSDK;

public class LoadingActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);

    ShareSDK.initSDK(this);
    
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Window features have to be requested before setContentView runs.
    requestWindowFeature((long) Window.FEATURE_NO_TITLE);
    this.actionBar = getSupportActionBar();
    if (this.actionBar != null)
      this.actionBar.hide();
    setContentView(R.layout.loading);
    
    final Bundle extras = getIntent().getExtras();

    if (MyApplication.settings.isFirstStartMeeting()){
      startActivity(new Intent(this.activity, NavigatorActivity.class));
      this.activity.finish();
    }else{
      new Thread(new LoadingRunnable(this, extras)).start();
    }
  }
}
