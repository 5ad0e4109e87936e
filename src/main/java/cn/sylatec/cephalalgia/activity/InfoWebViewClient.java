package cn.sylatec.cephalalgia.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the WebView and closes the loading dialog once the page has loaded.
 */
final class InfoWebViewClient extends WebViewClient {

  private InfoActivity activity;

  InfoWebViewClient(InfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    if (activity.progressDialog != null) {
      activity.progressDialog.dismiss();
    }
  }
}
