/*
 * Runs on a worker thread, asks its provider for a bitmap and sends the result, even null, to the
 * handler unless cancel was called before the send.
 */
package cn.sylatec.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

/**
 * 异步图片获取任务
 * <p>
 * 通过Handler进行数据通信
 * </p>
 *
 */
public final class ImageLoadTask implements Runnable {
    private Context context;
    /**
     * Checked only after the load finishes, so cancel stops the message but not the download or
     * decode.
     */
    private boolean cancelled = false;
    private BitmapProvider source;
    private ImageHandler handler;

    /**
     * 初始化图片加载任务
     *
     * @param context
     *            Context
     * @param source
     *            图片源
     */
    public ImageLoadTask(Context context, BitmapProvider source) {
        this.source = source;
        this.context = context;
    }

    public final void cancel() {
        cancelled = true;
    }

    /**
     * 设置回调Handler向目标View通信
     *
     * @param handler
     *            Handler
     */
    public final void setHandler(ImageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        if (source != null) {
            bitmap = source.getBitmap(this.context);
            if (this.handler != null && !cancelled) {
                // The message has what 0 and carries the bitmap as its object.
                Message message = handler.obtainMessage(0, bitmap);
                handler.sendMessage(message);
            }
            // The context reference is dropped once the load is done.
            this.context = null;
        }
    }
}
