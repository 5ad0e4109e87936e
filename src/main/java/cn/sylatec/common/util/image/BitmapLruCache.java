/*
 * LRU map whose capacity is counted in bitmap bytes rather than entries, so eviction starts once
 * the stored pixels pass the byte budget BitmapCache gives it.
 */
package cn.sylatec.common.util.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 一个使用LRU的图片缓冲类
 * <p>
 * LRU替换算法：替换最远时间内未被使用的元素<br>
 * 如果cache满了，则按照最近最少未使用的顺序替换出一定程度的元素
 * </p>
 *
 */
final class BitmapLruCache extends LruCache {

    /**
     * 初始化图片缓存大小
     *
     * @param cache
     *            BitmapCache
     * @param cacheSize
     *            缓存大小
     */
    BitmapLruCache(BitmapCache cache, int cacheSize) {
        super(cacheSize);
    }

    @Override
    protected final int sizeOf(Object key, Object value) {
        Bitmap image = (Bitmap) value;
        // Row bytes times height, e.g. 100 rows of 400 bytes count as 40000.
        return image.getRowBytes() * image.getHeight();
    }

}
