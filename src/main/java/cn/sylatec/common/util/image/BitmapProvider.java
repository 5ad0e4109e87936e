/*
 * Source that produces a bitmap on demand, or null when it has none.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片源对象
 * <p>图片源，用于获取图片对象</p>
 *
 */
public interface BitmapProvider {
    public Bitmap getBitmap(Context context);
}
