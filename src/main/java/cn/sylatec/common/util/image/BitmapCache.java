/*
 * Keeps downloaded bitmaps at two levels: an in-memory LRU map shared by every instance through a
 * static field, and PNG files under the app cache directory. Lookups try memory first, then disk,
 * and a disk hit is copied back into memory. Stores go to memory at once and are queued to one
 * background thread that writes the file. Both levels use the key from toCacheKey, so a file
 * written for a URL is found again by that URL.
 */
package cn.sylatec.common.util.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片缓存类
 * <p>
 * 储存下载过的图片
 * </p>
 *
 */
public final class BitmapCache {

    String cacheDir;
    boolean diskAvailable = false;
    private static LruCache memoryCache;

    private ExecutorService writer;

    /**
     * 初始化加载缓存
     *
     * @param context
     *            Context
     */
    public BitmapCache(Context context) {
        // The budget in bytes is one eighth of the app's memory class in MB. For a memory class of
        // 64 this is 1048576 * 64 / 8 = 8388608 bytes, which BitmapLruCache compares against each
        // bitmap's byte size.
        int cacheSize = 1024 * 1024
            * ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass()
            / 8;
        // The map is static, so only the first instance sets its size and later instances share
        // it.
        if (memoryCache == null) {
            memoryCache = new BitmapLruCache(this, cacheSize);
        }
        cacheDir = context.getApplicationContext().getCacheDir().getAbsolutePath()
            + "/web_image_cache/";
        File cache = new File(cacheDir);
        cache.mkdirs();
        // Disk reads and writes are skipped when the directory could not be made.
        diskAvailable = cache.exists();

        // There is a single thread, so queued file writes run one at a time in the order put was
        // called.
        writer = Executors.newSingleThreadExecutor();
    }

    static String toCacheKey(String key) {
        if(key == null) {
            throw new RuntimeException("Null url passed in");
        }
        return key.replaceAll("[.:/,%?&=]", "+").replaceAll("[+]+", "+");
    }

    /**
     * 缓存到内存
     *
     * @param url
     *            图片地址
     * @param entry
     *            缓存对象
     */
    private void putMemory(String url, Bitmap entry) {
        // An entry already in memory is kept rather than replaced.
        if (getFromMemory(url) == null) {
            memoryCache.put(toCacheKey(url), entry);
        }
    }

    /**
     * 从文件系统读取图片
     *
     * @param key
     *            查找图片名
     * @return 图片位图对象
     */
    private Bitmap readDisk(String key) {
        Bitmap bitmap = null;
        if (diskAvailable) {
            String path = cacheDir + toCacheKey(key);
            File file = new File(path);
            if (file.exists()) {
                try {
                    // An unreadable file decodes to null, and running out of memory while decoding
                    // is caught and also leaves null.
                    bitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 获取图片
     *
     * @param key
     *            图片key
     * @return Bitmap
     */
    public final Bitmap get(String key) {
        Bitmap bitmap = getFromMemory(key);
        if (bitmap == null) {
            bitmap = readDisk(key);
            if (bitmap != null) {
                putMemory(key, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * 根据key存储到cache里面 先存储到内存中，然后保存到文件系统中
     *
     * @param key
     *            Key
     * @param value
     *            要保存的图片Bitmap
     */
    public final void put(String key, Bitmap value) {
        putMemory(key, value);
        writer.execute(new DiskWriteTask(this, key, value));
    }

    /**
     * 从内存中读取图片
     *
     * @param key
     *            图片key
     * @return 图片位图对象
     */
    public final Bitmap getFromMemory(String key) {
        return (Bitmap) memoryCache.get(toCacheKey(key));
    }

}
