// Stand-in for SmartRefreshLayout 1.1: wraps one scrolling child; a pull down while the child is at
// its top starts a refresh, a pull up while it is at its end starts a load-more (unless there is no
// more data). Each lasts until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> mRefreshing = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> mLoading = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }

    /** Takes the gesture over from the child once it is a pull the child cannot scroll with. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - mDownY) != 0;
    }

    /** Starts the refresh or load-more when the pull is released. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - mDownY);
            if (pull > 0) {
                mRefreshing = true;
                mRefreshListener.onRefresh(this);
            } else if (pull < 0) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /** 1 for a pull down that can refresh, -1 for a pull up that can load more, else 0. */
    private int pull(float dy) {
        View child = getChildAt(0);
        // Any pull past touch slop counts here; SmartRefreshLayout starts a refresh only once the
        // header is pulled past its trigger height.
        if (child == null || Math.abs(dy) <= mTouchSlop || mRefreshing || mLoading) {
            return 0;
        }
        if (dy > 0) {
            return mRefreshListener != null && !child.canScrollVertically(-1) ? 1 : 0;
        }
        return mLoadMoreListener != null && !mNoMoreData && !child.canScrollVertically(1) ? -1 : 0;
    }
}
