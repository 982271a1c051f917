/*
 * Stand-in for XRecyclerView (not served by the registry): the members the app calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView whose drag down from the top refreshes and whose scroll to the end loads more,
 * each while enabled; load-more stops after setNoMore(true) until the next refresh.
 */
public class XRecyclerView extends RecyclerView {
    private static final int DRAG_THRESHOLD_DP = 60;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private float mDownY;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Ends a refresh or a load-more.
     */
    public void refreshComplete() {
        mRefreshing = false;
        mLoadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mPullRefreshEnabled && !mRefreshing
                && mLoadingListener != null && !canScrollVertically(-1)
                && e.getY() - mDownY > DRAG_THRESHOLD_DP * getResources().getDisplayMetrics().density) {
            // The refresh starts with no header shown here, unlike the library, whose pull-down
            // header grows with the drag and sits in the list as its first item.
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingMoreEnabled && !mNoMore && !mLoadingMore && !mRefreshing
                && mLoadingListener != null && !canScrollVertically(1)) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
