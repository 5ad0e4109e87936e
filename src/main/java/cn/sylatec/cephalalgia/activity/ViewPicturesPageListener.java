package cn.sylatec.cephalalgia.activity;

import android.support.v4.view.ae;

import cn.sylatec.cephalalgia.model.SlideItem;

import java.util.List;

/**
 * Keeps the page counter and title in step with the picture at the given position.
 */
final class ViewPicturesPageListener implements ae {
    private ViewPicturesActivity activity;
    private List pictures;

    ViewPicturesPageListener(ViewPicturesActivity activity, List list) {
        this.activity = activity;
        this.pictures = list;
    }

    @Override
    public final void a(int position) {
        // Position is zero-based, so position 0 of 5 pictures shows "1/5".
        activity.pageCountView.setText((position + 1) + "/" + pictures.size());
        // Every list element must be a SlideItem, or this cast fails.
        activity.titleView.setText(((SlideItem)pictures.get(position)).title);
    }

    @Override
    public final void a(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public final void b(int index) {
    }
}
