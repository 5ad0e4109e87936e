/*
 * Loads the viewer's image off the main thread and then wires up zooming. onPreExecute shows the
 * loading layout. doInBackground checks for an active network, then fetches the first URL
 * parameter into viewer.bitmap. onPostExecute hides the loading layout; if there was no network or
 * no bitmap, it shows a toast and finishes the activity. Otherwise it builds the controller, touch
 * listener, zoom view and button listeners. The task writes viewer.bitmap directly as well as
 * returning it, and onPostExecute reads the field rather than its argument.
 */
package cn.sylatec.common.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;
import android.widget.ZoomControls;

import java.io.IOException;

import cn.sylatec.common.R;
import cn.sylatec.common.imageview.zoom.ImageZoomView;
import cn.sylatec.common.imageview.zoom.ZoomController;
import cn.sylatec.common.imageview.zoom.ZoomTouchListener;

public final class ImageLoadTask extends AsyncTask {

	private PictureViewer viewer;
	private Context context;
	private String errorMessage = "";

	public ImageLoadTask(PictureViewer viewer,
			Context paramContext) {
		this.viewer = viewer;
		context = paramContext;
	}

	private  Bitmap loadImage(String[] params) {
		ConnectivityManager cmManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cmManager.getActiveNetworkInfo();
		// A null NetworkInfo means no active network; the message set below then makes
		// onPostExecute finish the activity.
		boolean available = networkInfo != null && networkInfo.isAvailable();
		if (!available) {
			errorMessage = "网络异常，请检测网络配置";
			return null;
		}
		String imageUrl = params[0];
		try {
			// An IOException is only logged, leaving bitmap at its previous value (null on a first
			// load), which onPostExecute treats as a failed load.
			viewer.bitmap = android.support.v4.a.HttpUtils.getUrlImage(imageUrl);
		} catch (IOException e) {
			e.printStackTrace(); 
		}
		return viewer.bitmap;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadImage((String[]) paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		viewer.showZoomView();
		// The network message is checked first, so a missing network gives that toast rather than
		// the load-failure one.
		if (errorMessage != null && !errorMessage.trim().equals("")) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
			viewer.finish();
			return;
		}
		if (viewer.bitmap == null) {
			Toast.makeText(context, "加载失败，请重新加载", Toast.LENGTH_SHORT).show();
			viewer.finish();
			return;
		}
		viewer.zoomController = new ZoomController();
		viewer.touchListener = new ZoomTouchListener();
		viewer.touchListener.setController(viewer.zoomController);
		viewer.imageZoomView = ((ImageZoomView) viewer
				.findViewById(R.id.zoom_view));
		// The view observes the controller's position from here on, so later position changes
		// redraw it.
		viewer.imageZoomView.setPosition(viewer.zoomController.getPosition());
		viewer.imageZoomView.setBitmap(viewer.bitmap);
		viewer.imageZoomView.setOnTouchListener(viewer.touchListener);
		// The controller starts observing the state only after setBitmap has already notified, so
		// the reset below is what first brings the position into range.
		viewer.zoomController.setState(viewer.imageZoomView.getZoomState());
		// Centre 0.5, 0.5 at scale 1 is the starting view of the whole image; notifyObservers
		// passes it to the view for a redraw.
		viewer.zoomController.getPosition().setX(0.5F);
		viewer.zoomController.getPosition().setY(0.5F);
		viewer.zoomController.getPosition().setScale(1.0F);
		viewer.zoomController.getPosition().notifyObservers();
		viewer.saveButton.setOnClickListener(new SaveClickListener(viewer));
		viewer.zoomControls = ((ZoomControls) viewer
				.findViewById(R.id.zoom_control));
		viewer.zoomControls
				.setOnZoomInClickListener(new ZoomInClickListener(viewer));
		viewer.zoomControls
				.setOnZoomOutClickListener(new ZoomOutClickListener(viewer));
	}

	protected final void onPreExecute() {
		viewer.loadingLayout.setVisibility(View.VISIBLE);
		viewer.zoomLayout.setVisibility(View.GONE);
	}
}
