package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import java.io.InputStream;

/**
 * 根据网络地址获取图片
 * <p>
 * 如果此图片已经获取则直接从缓存中返回Bitmap对象，如果缓存中不存在则下载图片， 下载完成后存入缓存
 * </p>
 *
 */
public final class UrlBitmapProvider implements BitmapProvider {

    /** 图片地址 */
    private String url;

    /**
     * Shared by all providers and created by the first call, with that call's context.
     */
    private static BitmapCache cache;

    /**
     * 使用图片网络地址初始化
     *
     * @param url
     *            图片网络地址
     */
    public UrlBitmapProvider(String url) {
        this.url = url;
    }

    /**
     * 从网络地址下载图片
     *
     * @param url
     *            图片地址
     * @return 图片位图对象
     */
    private static Bitmap download(String url) {
        Bitmap bitmap = null;
        // Any failure, including an undecodable body, yields null instead of an exception.
        try {
            // http请求
            HttpGet get = new HttpGet(url);

            HttpResponse response = android.support.v4.a.HttpUtils.getHttpClient().execute(get);
            // 获取图片流
            InputStream stream = response.getEntity().getContent();
            bitmap = BitmapFactory.decodeStream(stream);
            // Closing hands the connection back to the shared client's small pool.
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public final Bitmap getBitmap(Context context) {
        Bitmap bitmap = null;

        // 缓存为空则新建. Pool threads and the UI thread may ask at once, so only one is made.
        synchronized (UrlBitmapProvider.class) {
            if (cache == null) {
                cache = new BitmapCache(context);
            }
        }

        if (this.url != null) {
            // 从缓存中获取Bitmap
            bitmap = cache.get(this.url);
        }
        // 如果缓存中不存在，则从网络中下载
        if (bitmap == null) {
            // When offline, no download is tried and null is returned, so nothing is cached.
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conn.getActiveNetworkInfo();
            boolean available = info != null && info.isAvailable();
            if (available) {
                bitmap = download(this.url);
                // Only decoded images are cached; failures are retried on the next request.
                if (bitmap != null) {
                    cache.put(this.url, bitmap);
                }
            }
        }
        return bitmap;
    }

    /**
     * 从内存缓存中加载图片
     *
     * @param context
     *            Context
     * @return 图片位图对象
     */
    public final Bitmap loadCached(Context context) {
        synchronized (UrlBitmapProvider.class) {
            if (cache == null) {
                cache = new BitmapCache(context);
            }
        }
        Bitmap bitmap = null;
        if (this.url != null) {
            // Memory only, with no disk or network work, so it can run on the calling thread.
            bitmap = cache.getFromMemory(url);
        }
        return bitmap;
    }

}
