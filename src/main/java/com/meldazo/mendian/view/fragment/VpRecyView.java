/*
 * Stops its parents from intercepting from the first touch of each gesture, so this list receives
 * every drag, not only horizontal ones.
 */
package com.meldazo.mendian.view.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ViewPager 页面里的横向列表：按下后由自己处理滑动，不让 ViewPager 把横滑当成翻页。
 */
public class VpRecyView extends RecyclerView {

    public VpRecyView(Context context) {
        super(context);
    }

    public VpRecyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The request passes up through every parent to the ViewPager, and ViewGroup clears it
            // at the start of each gesture, so it is set again on every down.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
