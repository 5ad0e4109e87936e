package cn.sylatec.common.util.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Takes the Bitmap an ImageLoadTask posts (obj; null when the load failed) on the thread that
 * built the handler.
 */
public abstract class ImageHandler extends Handler {

    public abstract void onBitmapLoaded(Bitmap bitmap);

    @Override
    public void handleMessage(Message msg) {
        onBitmapLoaded((Bitmap) msg.obj);
    }
}
