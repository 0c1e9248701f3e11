package com.meldazo.mendian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling root of the Mine tab (mine_fragment_layout): a vertical ScrollView over the
 * profile head and the rows below it.
 */
public class HeadZoomScrollView extends ScrollView {

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
