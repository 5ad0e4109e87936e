/*
 * Scroller whose startScroll multiplies each requested duration by a settable factor, so the pager
 * can speed up or slow down page animations.
 */
package cn.sylatec.cephalalgia.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    private double durationFactor = 1.0D;

    public DurationScroller(Context context,
            Interpolator interpolator) {
        super(context, interpolator);
    }

    public final void setDurationFactor(double durationFactor) {
        this.durationFactor = durationFactor;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx,
            int dy, int duration) {
        // The product is truncated to int: 250 ms with factor 1.5 gives 375, and 333 with 0.5
        // gives 166.
        super.startScroll(startX, startY, dx, dy,
                (int) (duration * this.durationFactor));
    }
}
