// Stand-in for the PullToRefresh library's base view: wraps a list or grid, refreshes on a pull down at its top.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

/**
 * A vertical LinearLayout: a progress indicator, gone (height 0) until pulled, above the
 * refreshable list. Dragging down while the list is at its top grows the indicator; letting go
 * once it is a full row high calls the refresh listener and keeps it shown until
 * onRefreshComplete(). The layout's attributes also reach the inner list (numColumns, divider,
 * selector...).
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout
        implements AbsListView.OnScrollListener {

    public enum Mode {
        PULL_FROM_START
    }

    /** Told when a scroll stops with the last row shown. */
    public interface OnLastItemVisibleListener {

        void onLastItemVisible();
    }

    /** Told when the list is pulled down at its top, or setRefreshing() is called. */
    public interface OnRefreshListener<V extends AbsListView> {

        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;

    private final ProgressBar indicator;

    /** Indicator height while refreshing; a pull must reach it to refresh. */
    private final int refreshHeight;

    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;

    private OnRefreshListener<T> refreshListener;

    private OnLastItemVisibleListener lastItemListener;

    private AbsListView.OnScrollListener scrollListener;

    /**
     * What isRefreshing() reports: set by setRefreshing() or a pull, which call the refresh
     * listener; cleared by onRefreshComplete().
     */
    private boolean refreshing;

    private boolean lastItemVisible;

    private boolean dragging;

    private float startY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshHeight = (int) (48 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicator = new ProgressBar(context);
        indicator.setIndeterminate(true);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        refreshableView = createRefreshableView(context, attrs);
        // The id from the layout stays on this wrapper alone.
        refreshableView.setId(View.NO_ID);
        refreshableView.setOnScrollListener(this);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemListener = listener;
    }

    /** Sets a scroll listener that hears the inner list's scroll events too. */
    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public final void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Hides the indicator and leaves the refreshing state. */
    public final void onRefreshComplete() {
        refreshing = false;
        setIndicatorHeight(0);
    }

    /**
     * Enters the refreshing state, shows the indicator and calls the refresh listener, as a full
     * pull does. No pull starts until onRefreshComplete().
     */
    public final void setRefreshing() {
        refreshing = true;
        setIndicatorHeight(refreshHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a drag; true once it has become a pull of this view. */
    private boolean track(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float pull = ev.getY() - startY - touchSlop;
            if (!dragging && pull > 0 && !refreshing && mode == Mode.PULL_FROM_START
                    && isAtTop()) {
                dragging = true;
            }
            if (dragging) {
                setIndicatorHeight((int) Math.min(Math.max(pull, 0) / 2, 2 * refreshHeight));
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && dragging) {
            dragging = false;
            if (action == MotionEvent.ACTION_UP
                    && indicator.getLayoutParams().height >= refreshHeight) {
                setRefreshing();
            } else {
                setIndicatorHeight(0);
            }
            return true;
        }
        return dragging;
    }

    private boolean isAtTop() {
        if (refreshableView.getChildCount() == 0) {
            return true;
        }
        return refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
    }

    private void setIndicatorHeight(int height) {
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            indicator.setLayoutParams(params);
            indicator.setVisibility(height > 0 ? VISIBLE : GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /** When a scroll comes to rest with the last row (or footer) shown, tells the listener. */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && lastItemListener != null) {
            lastItemListener.onLastItemVisible();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
