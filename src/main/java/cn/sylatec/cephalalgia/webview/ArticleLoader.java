/*
 * Wraps an HTML fragment in the readability.html asset template and shows it in a WebView with a
 * transparent background, JavaScript on and a PictureBridge exposed to page scripts as Android.
 */
package cn.sylatec.cephalalgia.webview;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.cephalalgia.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ArticleLoader {

	private Context context;
	private PictureBridge bridge;

	public ArticleLoader(Context context, MyApplication appState) {
		this.context = context;
	}

	/**
	 * 加载webview，html内容套入assets中的readability.html模板后显示
	 */
	public final void loadArticle(WebView webView, String html,
			boolean isMoreScreen) {
		bridge = new PictureBridge(this, context);
		BufferedReader br = null;
		String str = "";
		try {
			br = new BufferedReader(new InputStreamReader(
					context.getAssets().open("readability.html")));
			String string = "";
			// readLine drops line breaks, so the template is joined into one line.
			while ((string = br.readLine()) != null) {
				str += string;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// The template is used as a format string: its first specifier gets an empty string, its
		// second the article HTML. If the asset could not be read, str stays empty and an empty
		// page loads; the asset base URL lets relative links in the template resolve to bundled
		// files.
		webView.loadDataWithBaseURL("file:///android_asset/", String.format(str, "",
				html), "text/html", "utf-8", null);
		webView.setSaveEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setDefaultFontSize(18);
		webView.addJavascriptInterface(bridge, "Android");
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.setHorizontalScrollbarOverlay(false);
			webView.setVerticalScrollbarOverlay(false);
		webView.requestFocus();
		
		// 设置提供一个WebChromeClient，主要处理js中的对话框，网站图标，网站title，加载进度
		webView.setWebChromeClient(new WebChromeClient());
	}

}
