/*
 * Shows one web page in a WebView, taking the action bar title, the address and a JavaScript
 * switch from the launching intent's extras ("title", "url", "isJavaScript"). A loading dialog is
 * stored in the inherited progressDialog field at creation and dismissed in onDestroy if it is
 * still set, and an InfoWebViewClient built with this activity is attached after loading starts.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.cephalalgia.R;

public class InfoActivity extends BaseActivity
{
  private WebView webView;
  private String url;
  private boolean javaScriptEnabled = true;

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.web_info);
    this.webView = ((WebView)findViewById(R.id.web));
    this.progressDialog = ProgressDialog.show(this.context, "", getString(R.string.load_loading));
    Bundle localBundle = getIntent().getExtras();
    String str = localBundle.getString("title");
    this.url = localBundle.getString("url");
    // A missing "isJavaScript" extra keeps JavaScript on, the same as the field's default.
    this.javaScriptEnabled = localBundle.getBoolean("isJavaScript", true);
    setupActionBar(str);
    // History, form data and cache are wiped and caching is turned off, so every visit fetches the
    // page from the network.
    this.webView.clearHistory();
    this.webView.clearFormData();
    this.webView.clearCache(true);
    this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    WebSettings localWebSettings = this.webView.getSettings();
    localWebSettings.setJavaScriptEnabled(this.javaScriptEnabled);
    localWebSettings.setUseWideViewPort(true);
    localWebSettings.setLoadWithOverviewMode(true);
    this.webView.requestFocus();
    this.webView.loadUrl(this.url);
    this.webView.setWebViewClient(new InfoWebViewClient(this));
  }

  @Override
  protected void onDestroy()
  {
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
    super.onDestroy();
  }
}
