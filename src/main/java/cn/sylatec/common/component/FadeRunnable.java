package cn.sylatec.common.component;

final class FadeRunnable implements Runnable {

	private UnderlinePageIndicator indicator;

	FadeRunnable(UnderlinePageIndicator paramUnderlinePageIndicator) {
		indicator = paramUnderlinePageIndicator;
	}

	/**
	 * Each tick lowers alpha by fadeStep, floored at 0, and reposts every 30 ms until alpha hits 0
	 * or fading is cleared.
	 */
	public final void run() {
		if (indicator.fading) {
			int i = Math.max(indicator.paint.getAlpha() - indicator.fadeStep, 0);
			indicator.paint.setAlpha(i);
			indicator.invalidate();
			if (i > 0)
				indicator.postDelayed(this, 30L);
		}
	}
}
