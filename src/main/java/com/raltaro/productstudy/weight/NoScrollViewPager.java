/*
 * A ViewPager whose swipe paging is switched by isScroll, which starts false. While it is off, the
 * pager never intercepts touches, so its children still receive them, and its own onTouchEvent
 * consumes the gesture without paging. Pages can still be changed in code.
 */
package com.raltaro.productstudy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public NoScrollViewPager(Context context) {
        super(context);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll){
            return super.onInterceptTouchEvent(ev);
        }else {
            return false;
        }

    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll){
            return super.onTouchEvent(ev);
        }else {
            // Returning true consumes the gesture here instead of letting it fall through to the
            // views behind.
            return true;
        }
    }

    public void setScroll(boolean isCanScroll){
        this.isScroll = isCanScroll;
    }
}
