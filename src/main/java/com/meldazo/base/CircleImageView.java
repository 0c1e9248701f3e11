package com.meldazo.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round head image as the layouts name it. It is the app's widget CircleImageView, so a view
 * made from a layout serves the screens that take it under either name.
 */
public class CircleImageView extends com.meldazo.mendian.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
