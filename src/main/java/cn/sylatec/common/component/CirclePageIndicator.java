/*
 * Draws the dot row from the pager adapter's page count and repaints whenever the pager reports
 * scrolling or a new selection. Those events are then forwarded to an optional listener.
 * setViewPager must be called before setCurrentItem, which talks to the pager directly.
 */
package cn.sylatec.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot a page, centred in the view; the current page's dot is filled and follows the swipe.
 * It listens to the pager itself and hands each event on to the listener set here.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dots are 4 dp in radius, converted to pixels by the screen density.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(0xFFB0BEC5);
        fillPaint.setColor(0xFF1E6FB8);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This takes the pager's single listener slot, so other code must register through
        // setOnPageChangeListener to keep receiving page events.
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter the count is 0 and nothing is drawn.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float step = 4 * radius;
        // Centres are four radii apart and the row is centred. For example, width 300, radius 8
        // and 3 pages give step 32, left (300 - 64) / 2 = 118, and centres at 118, 150 and 182.
        float left = (getWidth() - step * (count - 1)) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, pagePaint);
        }
        // The filled dot sits between pages while swiping: page 1 at offset 0.5 draws at 118 + 1.5
        // * 32 = 166.
        canvas.drawCircle(left + (currentPage + pageOffset) * step, cy, radius, fillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left page and a 0 to 1 offset toward the next one, which onDraw
        // turns into the sliding position.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // The offset is reset so the filled dot lands exactly on the chosen page.
        pageOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
