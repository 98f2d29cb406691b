package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around the content view, without
 * header/footer animation. A pull down at the top of the content calls onRefresh, a pull up at its end
 * calls onLoadMore (as autoRefresh()/autoLoadMore() do); finishRefresh()/finishLoadMore() end them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 松手时判断上拉/下拉距离 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = ev.getY() - downY;
            float min = 60 * getResources().getDisplayMetrics().density;
            View content = getChildAt(0);
            if (dy > min && !content.canScrollVertically(-1)) {
                autoRefresh();
            } else if (dy < -min && !content.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /** 触发刷新，正在刷新或加载时无效 */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading || onRefreshListener == null) {
            return false;
        }
        // onRefresh runs synchronously here, before autoRefresh returns; in the library
        // autoRefresh first animates the header and calls the listener afterwards.
        refreshing = true;
        onRefreshListener.onRefresh(this);
        return true;
    }

    /** 触发加载更多，正在刷新或加载时无效 */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading || onLoadMoreListener == null) {
            return false;
        }
        // onLoadMore likewise runs at once here, without the footer animation the library plays
        // first.
        loading = true;
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}
