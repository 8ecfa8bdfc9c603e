/*
 * Keeps a row of tabs in step with a ViewPager and its adapter. setupWithViewPager hooks a page
 * listener and an adapter-change listener to the pager, and setPagerAdapter hooks a data observer
 * to the adapter; every one of these paths ends in populateTabs, which rebuilds one TextView per
 * page and then selects the pager's current page. selectTab stores the index in mSelected,
 * recolours the tabs and scrolls, and dispatchDraw reads mSelected to paint the indicator. Tabs
 * only appear once setupWithViewPager has run.
 */
package com.talrinex.common.widget.tab;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrinex.common.util.ScreenUtils;

/**
 * Tab strip with one tab per page title of a ViewPager and an indicator under the selected tab.
 * Tab mode 0 lets the tabs scroll when they don't fit; any other mode shares the width equally.
 */
public class TabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#FE7A38");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * Sole child of the scroll view; selectTab casts every child to TextView, so only TextViews
     * may be added.
     */
    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converted once: at density 3, 2 * 3 + 0.5 = 6.5 truncates to 6 px.
     */
    private final int mIndicatorHeight = ScreenUtils.dp2px(2);
    private int mIndicatorWidth;
    private int mTabMode = 1;
    /**
     * Index read by dispatchDraw; when no tab has this index, no indicator is drawn.
     */
    private int mSelected;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }
    };

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * Moves the data observer to the pager's new adapter, or drops it when the adapter is removed.
     */
    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            setPagerAdapter(newAdapter);
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to at least the view's width so weighted tabs fill it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        // Wrap-content width lets the strip grow past the view in mode 0, which is what makes it
        // scroll.
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * Width of the indicator in px; 0 makes it as wide as the tab.
     */
    public void setIndicatorWidth(int px) {
        mIndicatorWidth = px;
        invalidate();
    }

    public void setTabMode(int mode) {
        mTabMode = mode;
        // Existing tabs take the new mode at once, without being rebuilt.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            mTabStrip.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Detaches from a previous pager so its page changes no longer move this strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        // Unhooks the old adapter so its later changes don't rebuild these tabs.
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mAdapterObserver);
        }
        populateTabs();
    }

    private void populateTabs() {
        mTabStrip.removeAllViews();
        int count = mPagerAdapter == null ? 0 : mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mPagerAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            int padding = ScreenUtils.dp2px(12);
            tab.setPadding(padding, 0, padding, 0);
            // Only changes the page; the pager's onPageSelected then calls selectTab.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tab, tabLayoutParams());
        }
        // The new tabs start unselected, so the pager's current page is marked again after the
        // rebuild.
        selectTab(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Width 0 with weight 1 gives every tab an equal share of the strip.
        return mTabMode == 0
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
    }

    private void selectTab(int position) {
        mSelected = position;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt gives null for an index outside the tabs, so nothing scrolls then; a tab at
        // left 400 and width 120 in a 360 px view targets 400 - (360 - 120) / 2 = 280.
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Brings the selected tab to the middle when the tabs scroll.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so dispatchDraw moves the indicator to the new mSelected.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabStrip.getChildAt(mSelected);
        if (tab == null) {
            return;
        }
        // A fixed width is centred in the tab: tab left 200, width 150 and indicator 60 give 200 +
        // 45 = 245, plus the strip's own left.
        int width = mIndicatorWidth > 0 ? mIndicatorWidth : tab.getWidth();
        int left = mTabStrip.getLeft() + tab.getLeft() + (tab.getWidth() - width) / 2;
        // Band along the bottom edge of the view, mIndicatorHeight tall.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, left + width, getHeight(), mIndicatorPaint);
    }
}
