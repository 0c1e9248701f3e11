package com.meldazo.ccdemo.modle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a scroll view: it takes the height of all its rows and does not scroll by itself.
 */
public class FSListView extends ListView {

    public FSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
