package cn.sylatec.cephalalgia.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    private double durationFactor = 1.0D;

    public DurationScroller(Context paramContext,
            Interpolator paramInterpolator) {
        super(paramContext, paramInterpolator);
    }

    public final void setDurationFactor(double paramDouble) {
        this.durationFactor = paramDouble;
    }

    @Override
    public final void startScroll(int paramInt1, int paramInt2, int paramInt3,
            int paramInt4, int paramInt5) {
        // Only this five-argument form is scaled, and the result is truncated to int. For example,
        // 600 ms with factor 2.0 runs for 1200 ms.
        super.startScroll(paramInt1, paramInt2, paramInt3, paramInt4,
                (int) (paramInt5 * this.durationFactor));
    }
}
