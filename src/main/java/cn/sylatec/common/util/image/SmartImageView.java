/*
 * ImageView that loads its picture off the UI thread through a BitmapProvider. A URL already in
 * the memory cache is shown at once; otherwise an ImageLoadTask runs on a pool shared by all
 * views, and its LoadCallback shows the result later. Each new load cancels the view's previous
 * task, so an older, slower load cannot overwrite a newer image. Images can be cut to rounded
 * corners before display.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片异步加载客户端控件
 * <p>
 * 使用此类控件必须满足相应的条件。
 * </p>
 *
 */
public class SmartImageView extends ImageView {

    /** 圆角大小 */
    float roundRadius;
    /** 当前控件显示的图片 */
    Bitmap bitmap;
    /** 默认使用4个线程 */
    private final static ExecutorService executor = Executors.newFixedThreadPool(4);
    /** 当前图片加载任务 */
    private ImageLoadTask loadTask;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 生成圆角图片
     *
     * @param bitmap
     *            原始图片
     * @param radius
     *            圆角大小
     * @return Bitmap
     */
    static Bitmap roundBitmap(Bitmap bitmap, float radius) {
        // ARGB_8888 gives the output an alpha channel, so the cut corners can be transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect drawRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF roundedRect = new RectF(drawRect);

        paint.setAntiAlias(true);
        // Clears the whole output to fully transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // The mask color only needs full alpha; its RGB never reaches the result.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(roundedRect, radius, radius, paint);

        // SRC_IN keeps source pixels only where the rounded mask is opaque, so corners outside the
        // shape stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, drawRect, drawRect, paint);

        return output;
    }

    /**
     * 加载图片
     *
     * @param provider
     *            图片源
     * @param placeholderId
     *            错误图片资源
     * @param loadingId
     *            加载中图片资源
     */
    private void loadImage(BitmapProvider provider, Integer placeholderId, Integer loadingId) {

        Bitmap loadCache = null;

        // Only URL providers get this synchronous check, and it looks at memory only, so disk hits
        // still go through the task.
        if (provider instanceof UrlBitmapProvider) {
            loadCache = ((UrlBitmapProvider) provider).loadCached(getContext());
        }
        // The earlier task is cancelled so its result, if not yet posted, cannot replace this
        // image, whether this one comes from memory or from a new task.
        if (this.loadTask != null) {
            this.loadTask.cancel();
            this.loadTask = null;
        }
        // A memory hit is rounded and shown on the calling thread, with no task.
        if (loadCache != null) {
            if (roundRadius > 0) {
                loadCache = roundBitmap(loadCache, roundRadius);
            }
            this.setImageBitmap(loadCache);
            this.bitmap = loadCache;
        } else {
            if (loadingId != null) {
                this.setImageResource(loadingId);
            }
            // The task is kept so the next loadImage call can cancel it.
            this.loadTask = new ImageLoadTask(this.getContext(), provider);
            this.loadTask.setHandler(new LoadCallback(this, placeholderId));
            executor.execute(this.loadTask);
        }
    }

    /**
     * 释放图片
     */
    public final void releaseBitmap() {
        // Only the view's own reference is dropped: the bitmap is not recycled, and the ImageView
        // may still display it.
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap = null;
            System.gc();
        }
    }

    /**
     * 加载圆角图片
     *
     * @param url
     *            图片地址
     */
    public final void loadRoundedUrl(String url) {
        // A radius of 90 turns a 180 by 180 image into a circle. The radius stays set, so later
        // loadUrl calls on this view are rounded too.
        this.roundRadius = 90;
        loadUrl(url);
    }

    /**
     * 加载图片
     *
     * @param url
     *            图片地址
     * @param placeholderId
     *            错误图片资源
     */
    public final void loadUrlWithPlaceholder(String url, Integer placeholderId) {
        // The same resource is shown while loading and when the load fails.
        loadImage(new UrlBitmapProvider(url), placeholderId, placeholderId);
    }

    /**
     * 加载图片
     *
     * @param url
     *            图片地址
     */
    public final void loadUrl(String url) {
        this.loadImage(new UrlBitmapProvider(url), null, null);
    }
}
