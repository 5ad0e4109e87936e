/*
 * Runnable queued by BitmapCache.put that writes one bitmap to the disk cache as a PNG file named
 * by its cache key, so readDisk can later decode it.
 */
package cn.sylatec.common.util.image;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 将图片存储到本地
 * <p>
 * 异步将Bitmap对象存储到本地文件系统里面
 * </p>
 *
 */
final class DiskWriteTask implements Runnable {

    private BitmapCache cache;
    private String key;
    private Bitmap bitmap;

    /**
     * 创建图片写本地的异步任务线程
     *
     * @param cache
     *            图片缓存
     * @param key
     *            图片在内存中的缓存Key
     * @param bitmap
     *            图片
     */
    DiskWriteTask(BitmapCache cache, String key, Bitmap bitmap) {
        this.cache = cache;
        this.key = key;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Nothing is written when the cache directory was not available at construction.
        if (cache.diskAvailable) {
            BufferedOutputStream stream = null;
            try {
                // 将图片通过输出流存储到文件系统
                stream = new BufferedOutputStream(
                    new FileOutputStream(
                        new File(cache.cacheDir, BitmapCache.toCacheKey(this.key))),
                    2048);
                // The file name comes from the same toCacheKey that readDisk uses, so the paths
                // match. The stream buffers 2048 bytes at a time, and the compress result is not
                // checked.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (FileNotFoundException e) {
                // A file that cannot be opened is only logged, so the bitmap then lives in memory
                // only.
                e.printStackTrace();
            } finally {
                // Flush and close always run, close even when flush fails; their errors are ignored.
                if (stream != null) {
                    try {
                        try {
                            stream.flush();
                        } finally {
                            stream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

}
