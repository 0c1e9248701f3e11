/*
 * Inflates widget_title_bar into itself and keeps its three views. The setters change the title
 * text or hide either button, and setOnTitleBarClickListener routes both button clicks to one
 * listener.
 */
package com.meldazo.mendian.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * The screens' title bar: a back arrow on the left, the title in the middle and an optional
 * button on the right.
 */
public class TitleBar extends RelativeLayout {
    protected final ImageView leftBtn;
    protected final TextView titleView;
    protected final ImageView rightBtn;

    public interface OnTitleBarClickListener {
        void onClickLeft(View v);

        void onClickRight(View v);
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views under this bar, so the three ids must be in
        // that layout or the fields are null.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        leftBtn = findViewById(R.id.title_bar_left);
        titleView = findViewById(R.id.title_bar_title);
        rightBtn = findViewById(R.id.title_bar_right);
        setBackgroundColor(Color.WHITE);
        // At least 48dp tall, whatever the content.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void visibleIvLeftBtn(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space.
        leftBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void visibleIvRightBtn(boolean visible) {
        rightBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnTitleBarClickListener(final OnTitleBarClickListener listener) {
        // A null listener removes the click handlers from both buttons; otherwise each button
        // forwards to its own method.
        leftBtn.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickLeft(v);
            }
        });
        rightBtn.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickRight(v);
            }
        });
    }
}
