/*
 * Slides a row sideways by scrolling the whole view, not by moving its children. onMeasure sums
 * the visible buttons' widths into menuWidth, onLayout places the buttons just outside the visible
 * area, and touch handling scrolls between 0 and plus or minus menuWidth. onInterceptTouchEvent
 * records the down position and decides when to take the gesture from the children; onTouchEvent
 * then follows the finger and snaps open or shut on release, both sharing downX, lastX and
 * dragging.
 */
package com.meldazo.base.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides sideways to show its menu buttons. The first child is the row content,
 * as wide as the row; the other children are the buttons, laid beside it (to the right with left
 * swipe) and revealed by dragging. A drag past half the menu width opens it; a tap on the open
 * row closes it. In iOS mode the content is not clickable while the menu is open.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean ios = true;
    private boolean leftSwipe = true;
    private boolean swipeEnable = true;
    /**
     * Sum of the visible buttons' measured widths from the last onMeasure; scrolling is clamped to
     * it.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    /**
     * Set once the finger passes touchSlop; on release it tells a drag, which snaps, from a tap.
     */
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable so onTouchEvent takes the down event even when no child does; otherwise the
        // later move and up events would not reach this view.
        setClickable(true);
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                // Buttons measured 80 and 120 px wide give menuWidth 200; a GONE button adds
                // nothing.
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // With width 1080 and buttons 80 and 120, left swipe lays them at 1080 to 1160 and 1160 to
        // 1280; right swipe lays them at -80 to 0 and -200 to -80.
        int left = leftSwipe ? width : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                child.layout(0, 0, width, child.getMeasuredHeight());
            } else if (leftSwipe) {
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            } else {
                left -= child.getMeasuredWidth();
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                dragging = false;
                // With the menu open, a down on the still-visible content is taken here so the tap
                // closes the row: width 1080 and scrollX 200 leave content at 0 to 880, so x 500
                // is intercepted while x 1000 reaches a button.
                if (ios && getScrollX() != 0 && (leftSwipe ? ev.getX() < getWidth() - Math.abs(getScrollX())
                        : ev.getX() > Math.abs(getScrollX()))) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps a scrolling parent list from taking the gesture back while the row is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int x = getScrollX() + (int) (lastX - ev.getRawX());
                lastX = ev.getRawX();
                // Clamped to 0 to menuWidth, or -menuWidth to 0 for right swipe: scrollX 150 plus
                // an 80 px move left gives 230, held at 200.
                scrollTo(leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && getScrollX() != 0) {
                    scrollTo(0, 0);
                } else if (!dragging) {
                    return super.onTouchEvent(ev);
                } else {
                    // Snaps at half the menu: with menuWidth 200, a scrollX of 120 opens fully and
                    // 90 closes.
                    scrollTo(Math.abs(getScrollX()) > menuWidth / 2 ? (leftSwipe ? menuWidth : -menuWidth) : 0, 0);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
