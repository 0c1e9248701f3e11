/*
 * Wraps ViewPager so that paging by touch can be switched off through setNoScroll, while page
 * changes made from code still go through. The scrollTo and setCurrentItem overrides only pass
 * their calls on to ViewPager.
 */
package com.meldazo.video.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * When true, both touch hooks return false. Swipes then never start a drag here, and they are
     * never taken away from child views.
     */
    private boolean noScroll = false;
    public NoScrollViewPager(Context context) {
        super(context);
    }


    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);

    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
            super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
            super.setCurrentItem(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children keep the gesture, which pairs with onTouchEvent refusing
        // it, so no swipe reaches the paging logic.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

}
