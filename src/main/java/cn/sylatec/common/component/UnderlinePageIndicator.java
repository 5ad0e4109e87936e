/*
 * Draws from the pager adapter's page count, the current page and the swipe offset, repainting on
 * every scroll and selection. Fading is driven by two posted runnables. setFades cancels both,
 * restores full opacity and reposts the start runnable after FADE_DELAY, so calling it again
 * restarts the pause.
 */
package cn.sylatec.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line under the pager's current page that follows the swipe. Each page owns an equal slot of
 * the width; the line is lineWidth long (the whole slot while 0) and starts lineOffset into its
 * slot. With fades on, the line fades out after a pause and comes back at each page change.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int FADE_DELAY = 300;
    private static final int FADE_LENGTH = 400;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean fading;
    /**
     * With integer division, 400 / 30 = 13 and 255 / 13 = 19, so fadeStep is 19.
     */
    int fadeStep = 0xFF / (FADE_LENGTH / 30);
    final Runnable fadeRunnable = new FadeRunnable(this);
    private final Runnable fadeStartRunnable = new FadeStartRunnable(this);

    private ViewPager viewPager;
    private int currentPage;
    private float positionOffset;
    private float lineWidth;
    private float lineOffset;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E6FB8);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setFades(boolean fades) {
        fading = fades;
        // Pending fade callbacks are dropped so a half-done fade does not keep running after a
        // reset or after fades are turned off.
        removeCallbacks(fadeRunnable);
        removeCallbacks(fadeStartRunnable);
        paint.setAlpha(0xFF);
        if (fades) {
            postDelayed(fadeStartRunnable, FADE_DELAY);
        }
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineOffset(float lineOffset) {
        this.lineOffset = lineOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // With no pager or no adapter the count is 0, and returning here also avoids dividing the
        // width by zero.
        if (count == 0) {
            return;
        }
        // For example, a width of 320 with 10 px padding on each side and 4 pages gives a slot of
        // 300 / 4 = 75.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + slot * (currentPage + positionOffset) + lineOffset;
        // On page 1 at offset 0.4 with no lineOffset, left = 10 + 75 * 1.4 = 115, and with
        // lineWidth 0, right = 115 + 75 = 190.
        float right = left + (lineWidth > 0 ? lineWidth : slot);
        canvas.drawRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        this.positionOffset = positionOffset;
        if (fading) {
            // Each scroll event restarts the full-opacity pause, so the line stays visible while
            // the user swipes.
            setFades(true);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        positionOffset = 0;
        invalidate();
    }

    /**
     * Scroll state changes need no redraw here, and they are not forwarded anywhere.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the page index is saved; the swipe offset, line width, line offset and fade setting
        // are not.
        state.currentPage = currentPage;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        invalidate();
    }
}
