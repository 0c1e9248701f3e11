package com.meldazo.mendian.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the visitor home page; it shows the same bar.
 */
public class TitleBarTwo extends TitleBar {

    public TitleBarTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
