/*
 * Keeps the picture viewer's counter and title in step with the pager. Each selected page shows
 * its one-based position over the list size, and the title of that SlideItem.
 */
package cn.sylatec.cephalalgia.activity;

import android.support.v4.view.ViewPager;

import cn.sylatec.cephalalgia.model.SlideItem;

import java.util.List;

final class ViewPicturesPageListener implements ViewPager.OnPageChangeListener {
    private ViewPicturesActivity activity;
    /**
     * Must hold SlideItem objects in pager order, because a page's position indexes into it
     * directly.
     */
    private List pictures;

    ViewPicturesPageListener(ViewPicturesActivity activity, List list) {
        this.activity = activity;
        this.pictures = list;
    }

    @Override
    public final void onPageSelected(int position) {
        // For example, position 0 of 5 pictures shows 1/5.
        activity.pageCountView.setText((position + 1) + "/" + pictures.size());
        activity.titleView.setText(((SlideItem)pictures.get(position)).title);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int index) {
    }
}
