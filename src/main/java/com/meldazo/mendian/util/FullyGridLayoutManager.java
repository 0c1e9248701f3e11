package com.meldazo.mendian.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that takes the height of all its rows, for grids inside a scrolling page; it leaves the
 * scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
