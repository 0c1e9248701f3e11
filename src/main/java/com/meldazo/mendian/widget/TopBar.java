/*
 * Reuses the inherited title bar, turns its right button into a visible search icon, and sends
 * taps on both side buttons to a single listener supplied by the caller.
 */
package com.meldazo.mendian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meldazo.mendian.R;

/**
 * The order lists' top bar: back on the left, the title in the middle, search on the right.
 */
public class TopBar extends TitleBar {

    public interface topbarclickListener {
        void leltdianji();

        void rightdianji();
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so the search icon shows without the layout asking for it; the
        // content description gives screen readers a label.
        rightBtn.setImageResource(R.mipmap.order_search_list);
        rightBtn.setContentDescription("搜索");
        rightBtn.setVisibility(VISIBLE);
    }

    public void setCenterText(String text) {
        setTitle(text);
    }

    /**
     * Each call replaces both click listeners, and the listener must be non-null because both taps
     * call it directly.
     */
    public void setMyOnClickListener(final topbarclickListener listener) {
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leltdianji();
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightdianji();
            }
        });
    }
}
