package cn.sylatec.common.imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.webview.ArticleLoader;
import cn.sylatec.common.R;
import cn.sylatec.common.imageview.zoom.ZoomPosition;
import cn.sylatec.common.util.image.SmartImageView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An image tapped in an article opens in the viewer, which zooms, pans and saves it. */
@RunWith(AppTestRunner.class)
public class PictureViewerTest {

    /**
     * The file name a101.png also names the file that opensZoomsPansAndSaves expects in the
     * viewer's download folder.
     */
    private static final String IMAGE = "http://127.0.0.1:18080/img/a101.png";
    private Activity host;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // setup() brings the plain host to the resumed state, and its shadow records every
        // activity it starts.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the image as the article page's script does, through the "Android" bridge. */
    private PictureViewer openFromArticle(String url) throws Exception {
        WebView web = new WebView(host);
        web.setBackground(new ColorDrawable(Color.WHITE)); // as the article layout gives it
        // ShadowWebView's getJavascriptInterface returns only objects added through
        // addJavascriptInterface, so the lookup below fails unless this load registers the bridge.
        new ArticleLoader(host, null).loadArticle(web, "<p>x</p>", false);
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method tap = bridge.getClass().getMethod("viewBigPicture", String.class);
        // On API 17 and later, page script can reach only methods marked @JavascriptInterface, so
        // a reflective call alone would not prove the page's tap works.
        assertTrue(tap.isAnnotationPresent(JavascriptInterface.class));
        // getMethod finds public methods only, but if the bridge class itself is not public,
        // invoke throws IllegalAccessException unless access is set.
        tap.setAccessible(true);
        tap.invoke(bridge, url);
        // This pops the recorded intent; if the tap started nothing it is null and the next line
        // throws.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PictureViewer.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PictureViewer.class, next).setup().get();
    }

    private static void touch(View view, int action, float x) {
        // Only x varies, so every drag is horizontal with y fixed at 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 100, 0));
    }

    @Test
    public void opensZoomsPansAndSaves() throws Exception {
        PictureViewer viewer = openFromArticle(IMAGE);
        TestSupport.waitFor(() -> viewer.zoomController != null);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.zoom_view_main_layout).getVisibility());
        assertNotNull(viewer.bitmap);

        ZoomPosition position = viewer.zoomController.getPosition();
        // Child 1 zooms in and child 0 zooms out: one click here takes the scale from 1 to 1.2,
        // and the click at 91 brings it back to 1.
        viewer.zoomControls.getChildAt(1).performClick();
        assertEquals(1.2f, position.getScale(), 0.001f);
        View zoomView = viewer.findViewById(R.id.zoom_view);
        touch(zoomView, MotionEvent.ACTION_DOWN, 100);
        // Dragging 40 px left, from x 100 to 60, moves the centre past 0.5; panning is possible
        // only because the scale is already above 1.
        touch(zoomView, MotionEvent.ACTION_MOVE, 60);
        assertTrue(position.getX() > 0.5f);
        viewer.zoomControls.getChildAt(0).performClick();
        assertEquals(1f, position.getScale(), 0.001f);
        // Zooming back to 1 also recentres x at 0.5.
        assertEquals(0.5f, position.getX(), 0.001f);

        // placed off its parent's corner, the view still draws inside its own bounds
        zoomView.layout(40, 30, 240, 230);
        Rect[] drawn = new Rect[1];
        // drawn[0] stays null if the view draws through any other call, and then the assertion at
        // 104 fails with a NullPointerException.
        zoomView.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn[0] = new Rect(dst);
            }
        });
        // Laid out at 40,30 to 240,230, the view is 200 by 200, so the destination rect must lie
        // in local coordinates from 0 to 200 and not be shifted by (40,30).
        assertTrue(drawn[0].toString(), new Rect(0, 0, 200, 200).contains(drawn[0]));

        File saved = new File(viewer.downloadPath, "a101.png");
        // Without this, a file left by an earlier run would make the first save report "文件已存在".
        saved.delete();
        viewer.saveButton.performClick();
        // The check runs right after the click, so it depends on the file being written before
        // performClick returns.
        assertTrue(saved.length() > 0);
        assertEquals("已保存文件到" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        viewer.saveButton.performClick();
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingImageClosesTheViewer() throws Exception {
        PictureViewer viewer = openFromArticle("http://127.0.0.1:18080/none.png");
        TestSupport.waitFor(viewer::isFinishing);
        assertEquals("加载失败，请重新加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smartImageViewLoadsUrl() {
        SmartImageView view = new SmartImageView(host);
        view.loadRoundedUrl("http://127.0.0.1:18080/img/avatar_1.png");
        TestSupport.waitFor(() -> view.getDrawable() != null);
        // The local server serves /img/ paths containing "avatar" at 64 by 64 and other images at
        // 160 by 120.
        assertEquals(64, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aReusedViewKeepsItsImageFromMemoryWhenAnEarlierLoadEndsLater() throws Exception {
        String kept = "http://127.0.0.1:18080/img/kept.png";
        SmartImageView first = new SmartImageView(host);
        first.loadUrl(kept);
        TestSupport.waitFor(() -> first.getDrawable() != null);
        Bitmap inMemory = ((BitmapDrawable) first.getDrawable()).getBitmap();

        // the image pool is busy, so the earlier load waits
        Field pool = SmartImageView.class.getDeclaredField("executor");
        pool.setAccessible(true);
        CountDownLatch busy = new CountDownLatch(1);
        // The test depends on four waiting tasks being enough to occupy every pool thread, so that
        // the earlier.png load queues behind them.
        for (int i = 0; i < 4; i++) {
            ((ExecutorService) pool.get(null)).execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        SmartImageView reused = new SmartImageView(host);
        reused.loadUrl("http://127.0.0.1:18080/img/earlier.png");
        // kept.png is already held in memory, so this second request can be served while the
        // earlier.png load is still waiting in the queue.
        reused.loadUrl(kept);
        busy.countDown();
        TestSupport.finishBackgroundLoads();
        // assertSame checks that the bitmap is the very instance the first view got, so the
        // earlier.png load finishing late did not replace it.
        assertSame(inMemory, ((BitmapDrawable) reused.getDrawable()).getBitmap());
    }
}
