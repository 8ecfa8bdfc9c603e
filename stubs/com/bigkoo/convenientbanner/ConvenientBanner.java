// Stand-in for ConvenientBanner: a ViewPager whose pages are built by a CBViewHolderCreator, with
// one dot per page (the current one marked) and a timer that turns the pages.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

/**
 * A touch on the pager never pauses the timer in this stub, while ConvenientBanner stops turning
 * when a touch starts and resumes when it ends, so after startTurning the pages here keep turning
 * under the user's finger.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mDots;
    private long mInterval;

    /** Moves to the next page (back to the first after the last) and schedules the next turn. */
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, mInterval);
        }
    };

    /**
     * This stub has only this two-argument constructor, while ConvenientBanner also has one that
     * takes just a Context.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /** Shows one page per item, each inflated from creator.getLayoutId() and bound by its holder. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), container, false);
                @SuppressWarnings("unchecked")
                Holder<T> holder = creator.createHolder(page);
                holder.updateUI(data.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
                return view == page;
            }
        });
        mDots.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            mDots.addView(dotView, lp);
        }
        markDot(mPager.getCurrentItem());
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            View dot = mDots.getChildAt(i);
            dot.setSelected(i == position);
            dot.setAlpha(i == position ? 1f : 0.4f);
        }
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        mDots.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Turns one page every millis until stopTurning. */
    public ConvenientBanner<T> startTurning(long millis) {
        mInterval = millis;
        removeCallbacks(mTurn);
        postDelayed(mTurn, millis);
        return this;
    }

    /** Resumes turning with the last interval; does nothing if turning was never started. */
    public ConvenientBanner<T> startTurning() {
        return mInterval > 0 ? startTurning(mInterval) : this;
    }

    public void stopTurning() {
        removeCallbacks(mTurn);
    }
}
