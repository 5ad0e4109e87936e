/*
 * Activity that shows one image, named by the "imageUrl" intent extra, in a zoomable view.
 * onCreate binds the layouts and buttons and starts an ImageLoadTask. That task fills bitmap and
 * the zoom fields and wires the save and zoom buttons; the package-visible fields are shared with
 * it and with the click listeners. onDestroy removes the touch wiring, recycles the bitmap and
 * cancels a load that is still running.
 */
package cn.sylatec.common.imageview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ZoomControls;

import cn.sylatec.common.R;
import cn.sylatec.common.imageview.zoom.ImageZoomView;
import cn.sylatec.common.imageview.zoom.ZoomController;
import cn.sylatec.common.imageview.zoom.ZoomTouchListener;

public class PictureViewer extends Activity {
	Bitmap bitmap;
	String imageUrl;
	/**
	 * Folder on external storage where SaveClickListener writes saved images.
	 */
	String downloadPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/dxy/idxyer/download";
	View loadingLayout;
	View zoomLayout;
	Button saveButton;
	private Button backButton;
	ImageZoomView imageZoomView;
	ZoomController zoomController;
	ZoomControls zoomControls;
	ZoomTouchListener touchListener;
	private ImageLoadTask loadTask;

	final void showZoomView() {
		loadingLayout.setVisibility(View.GONE);
		zoomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomview);
		loadingLayout = findViewById(R.id.loading_layout);
		zoomLayout = findViewById(R.id.zoom_view_main_layout);
		saveButton = (Button) findViewById(R.id.save);
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		imageUrl = getIntent().getStringExtra("imageUrl");
		// A missing extra becomes an empty string, so the task and the save listener always get a
		// non-null URL.
		if (imageUrl == null) {
			imageUrl = "";
		}
		loadTask = new ImageLoadTask(this, this);
		loadTask.execute(new String[] { imageUrl });
	}

	protected void onDestroy() {
		super.onDestroy();
		showZoomView();
		if (bitmap != null) {
			// The zoom view is wired only once the result is delivered, which may not have happened.
			if (imageZoomView != null) {
				imageZoomView.setOnTouchListener(null);
				zoomController.getPosition().deleteObservers();
			}
			// After recycling, the bitmap can no longer be drawn, which is why the touch listener
			// and position observers are removed first.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the zoom wiring
		// never runs on a destroyed activity.
		if ((loadTask != null)
				&& (loadTask.getStatus() == AsyncTask.Status.RUNNING))
			loadTask.cancel(true);
	}
}
