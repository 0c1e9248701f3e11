/*
 * ViewPager whose touch paging can be switched off. While isCanScroll is true, both touch handlers
 * return false, so swipes never change pages; while it is false, they defer to ViewPager.
 */
package com.meldazo.mendian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    //为 true 时禁止滑动
    private boolean isCanScroll=true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //true：不拦截事件（不可以滑动），false：交给 ViewPager 处理（可以滑动）
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isCanScroll ? super.onInterceptTouchEvent(ev) : false;
    }
    //true：不处理触摸事件（不可以滑动），false：可以滑动
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isCanScroll ? super.onTouchEvent(ev) : false;
    }

    @Override
    public void scrollTo ( int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * Passing true disables swiping and false enables it; the default, true, leaves swiping off
     * until this is called with false.
     */
    public void setNoScroll(boolean isCanScroll){
        this.isCanScroll=isCanScroll;
    }
}
