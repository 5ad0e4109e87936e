/*
 * While the indicator's fading flag is set, each run lowers its paint alpha by fadeStep (never
 * below 0), redraws, and reposts itself after 30 ms until alpha reaches 0.
 */
package cn.sylatec.common.component;

final class FadeRunnable implements Runnable {

	private UnderlinePageIndicator indicator;

	FadeRunnable(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	public final void run() {
		if (indicator.fading) {
			int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
			indicator.paint.setAlpha(alpha);
			indicator.invalidate();
			if (alpha > 0)
				indicator.postDelayed(this, 30L);
		}
	}
}
