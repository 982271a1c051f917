/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view: a drag down from the content's top starts a refresh (header shown until
 * finishRefresh), a drag up at its end loads more while that is enabled.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static final int DRAG_THRESHOLD_DP = 60;
    private OnRefreshLoadMoreListener mListener;
    private RefreshHeader mHeader;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setRefreshHeader(RefreshHeader header) {
        mHeader = header;
        addView(header.getView(), 0);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        addView(footer.getView());
        footer.getView().setVisibility(mEnableLoadMore ? VISIBLE : GONE);
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        View last = getChildAt(getChildCount() - 1);
        if (last instanceof RefreshFooter) {
            last.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header is hidden at once here, while the library closes it with an animation.
        setRefreshing(false);
        return this;
    }

    private void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (mHeader != null) {
            mHeader.onStateChanged(refreshing);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mListener != null && !mRefreshing) {
            int direction = dragDirection(ev);
            if (direction > 0) {
                setRefreshing(true);
                mListener.onRefresh(this);
            } else if (direction < 0) {
                // A load-more sets no loading state here, so each further drag up at the end calls
                // onLoadMore again; the library holds a single load until finishLoadMore.
                mListener.onLoadMore(this);
            }
        }
        return true;
    }

    /**
     * 1 for a long enough drag down from the content's top, -1 for one up at its end (when load
     * more is enabled), else 0.
     */
    private int dragDirection(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float threshold = DRAG_THRESHOLD_DP * getResources().getDisplayMetrics().density;
        View content = content();
        if (dy > threshold && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (-dy > threshold && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
