/*
 * Extends ViewPager with timed paging. setupScroller creates the AutoScrollHandler and uses
 * reflection to put a DurationScroller in place of the pager's private scroller. startAutoScroll
 * posts message 0, and the handler then calls scrollToNext and scheduleScroll in a loop.
 * stopAutoScroll and touch-down remove the pending message; when stopOnTouch is set, touch-up
 * restarts the loop after interval. Touch handling also decides whether the parent view may
 * intercept the gesture.
 */
package cn.sylatec.cephalalgia.component;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    /**
     * Delay in milliseconds between automatic steps, also used when touch-up resumes the loop.
     */
    long interval = 1500L;
    /**
     * Any value other than 0 moves forward; 0 moves backward.
     */
    private int direction = 1;
    private boolean cycle = true;
    private boolean stopOnTouch = true;
    private int scrollCount = 0;
    private boolean recycle = true;
    double forwardFactor = 1.0D;
    double backFactor = 1.0D;
    private Handler handler;
    /**
     * True while the loop should run; touch-down checks it to decide whether there is a loop to
     * pause.
     */
    private boolean autoScrolling = false;
    /**
     * Set only when a touch stopped the loop, so touch-up resumes only a loop that was running,
     * not one ended through stopAutoScroll.
     */
    private boolean touchPaused = false;

    private float downX = 0.0F;
    private float downY = 0.0F;
    private float currentY = 0.0F;
    private float startY = 0.0F;

    /**
     * Set by setupScroller, and stays null when the reflective lookup throws.
     */
    DurationScroller scroller = null;

    public AutoScrollViewPager(Context context) {
        super(context);
        setupScroller();
    }

    public AutoScrollViewPager(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        setupScroller();
    }

    /**
     * Removing message 0 first keeps at most one step pending, so repeated calls restart the wait
     * instead of stacking steps.
     */
    void scheduleScroll(long delay) {
        this.handler.removeMessages(0);
        this.handler.sendEmptyMessageDelayed(0, delay);
    }

    // Replaces the pager's internal scroller so the scroll duration can be scaled.
    private void setupScroller() {
        // The handler is created before the reflective work, so it exists even when the scroller
        // swap fails.
        this.handler = new AutoScrollHandler(this);
        try {
            Field scrollerField = ViewPager.class
                    .getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class
                    .getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // Reusing the pager's own static interpolator keeps the animation curve;
            // DurationScroller changes only the duration.
            this.scroller = new DurationScroller(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final void setWrapAround(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * delay is the wait in milliseconds before the first step, and later steps wait interval.
     */
    public final void startAutoScroll(int delay) {
        this.autoScrolling = true;
        scheduleScroll(delay);
    }

    public final void setStopOnTouch(boolean stopOnTouch) {
        this.stopOnTouch = stopOnTouch;
    }

	public final void setRecycle(boolean recycle) {
        this.recycle = recycle;
    }

    @Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        if (this.stopOnTouch) {
            // Touch-down pauses a running loop, and touch-up then restarts it after a full
            // interval rather than the time that was left.
            if ((action == MotionEvent.ACTION_DOWN) && (this.autoScrolling)) {
                this.touchPaused = true;
                stopAutoScroll();
            } else if ((ev.getAction() == MotionEvent.ACTION_UP) && (this.touchPaused)) {
                this.touchPaused = false;
                this.autoScrolling = true;
                scheduleScroll(this.interval);
            }
        }
        // startY is the y of the touch-down. A later position more than 100 pixels below it (down
        // at 200, now at 320) lets the parent intercept. Otherwise the parent is told not to, so
        // small or upward drags stay with this pager.
        this.currentY = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.startY = this.currentY;
        }

        boolean flag;
        if (this.currentY - this.startY > 100.0F) {
            getParent().requestDisallowInterceptTouchEvent(false);
            flag = super.dispatchTouchEvent(ev);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
            flag = super.dispatchTouchEvent(ev);

        }
        return flag;
    }

    public final void stopAutoScroll() {
        this.autoScrolling = false;
        this.handler.removeMessages(0);
    }

    
    /**
     * Does nothing without an adapter or with fewer than two pages.
     */
    public final void scrollToNext() {

        
    	PagerAdapter adapter = getAdapter();
        int current = getCurrentItem();
        if (adapter == null)
            return;
        int count = adapter.getCount();
        if (count <= 1)
            return;
        int next = 0;
  
        if (this.direction == 0) {
            next = current - 1;
        } else {
            next = current + 1;
        }
        
        // Past either end it wraps only when cycle is set, using recycle for the animation flag.
        // For example, 5 pages at index 4 moving forward gives next=5, so it goes to page 0. Steps
        // inside the range always animate.
        if (next < 0) {
            if (this.cycle) {
                setCurrentItem(count - 1, this.recycle);
            }
        } else if (next == count) {
            if (this.cycle) {
                setCurrentItem(0, this.recycle);
            }
        } else
        	
            setCurrentItem(next, true);
            
    }
}
