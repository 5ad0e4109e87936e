/*
 * ScrollView that reports each scroll-position change to at most one ScrollListener. Setting a
 * listener replaces the previous one, and clearing it stops the reports.
 */
package cn.sylatec.cephalalgia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ScrollListener listener = null;

	public ObservableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context) {
		super(context);
	}

	public final void clearScrollListener() {
		listener = null;
	}

	public final void setScrollListener(ScrollListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first. The listener receives only the view, so it reads the new
		// position from the view and not from these offsets.
		super.onScrollChanged(l, t, oldl, oldt);
		if (this.listener != null) {
			this.listener.onScrolled(this);
		}
	}

}
