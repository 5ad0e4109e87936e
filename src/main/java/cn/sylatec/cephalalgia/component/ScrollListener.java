/*
 * Callback through which ObservableScrollView reports each scroll change.
 */
package cn.sylatec.cephalalgia.component;

public interface ScrollListener {
	public void onScrolled(ObservableScrollView sv);
}
