/*
 * Starts the indicator's fade loop by posting its fadeRunnable, but only if fading is still set
 * when this runs.
 */
package cn.sylatec.common.component;

final class FadeStartRunnable implements Runnable {

	private UnderlinePageIndicator indicator;

	FadeStartRunnable(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	public final void run() {
		if (indicator.fading)
			indicator.post(indicator.fadeRunnable);
	}
}
