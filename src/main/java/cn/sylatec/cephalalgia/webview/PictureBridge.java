/*
 * Lets page JavaScript open a picture full screen: viewBigPicture starts PictureViewer with the
 * image URL in the imageUrl extra, using the context given at construction.
 */
package cn.sylatec.cephalalgia.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.sylatec.common.imageview.PictureViewer;

final class PictureBridge {
	public Context mContext;
	final ArticleLoader loader;
	public PictureBridge(ArticleLoader loader, Context context) {
		this.loader = loader;
		this.mContext = context;
	}

	@JavascriptInterface
	public final void viewBigPicture(String imgurl) {
		Intent imageIntent = new Intent(this.mContext, PictureViewer.class);
		imageIntent.putExtra("imageUrl", imgurl);
		this.mContext.startActivity(imageIntent);
	}
}
