/*
 * Handler that applies a finished load to its view: it rounds and shows a bitmap, or shows the
 * placeholder when the load gave null.
 */
package cn.sylatec.common.util.image;

import android.graphics.Bitmap;

/**
 * 接受图片获取异步线程传回的消息并处理UI
 * <p>
 * 如果获取成功则显示图片，如果失败显示无法加载的
 * </p>
 *
 */
final class LoadCallback extends ImageHandler {
    private SmartImageView imageView;
    private Integer placeholderId;

    /**
     * 初始化获取图片回调handler
     *
     * @param imageView
     *            目标view
     * @param placeholderId
     *            图片获取失败的显示图片
     */
    LoadCallback(SmartImageView imageView, Integer placeholderId) {
        super();
        this.imageView = imageView;
        this.placeholderId = placeholderId;

    }

    @Override
    public final void onBitmapLoaded(Bitmap loaded) {
        if (loaded != null) {
            // The radius is read at delivery time, so a change made after the load started still
            // applies.
            if (this.imageView.roundRadius > 0) {
                loaded = SmartImageView.roundBitmap(loaded, this.imageView.roundRadius);
            }
            this.imageView.setImageBitmap(loaded);
            this.imageView.bitmap = loaded;

        } else if (placeholderId != null) {
            // With no placeholder, a failed load leaves whatever the view showed, such as the
            // loading image.
            this.imageView.setImageResource(placeholderId);
        }
    }
}
