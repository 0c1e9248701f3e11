// Stand-in for OverlayViewPager (com.example.library; not served by any registry): stacks the next
// `offset` pages behind the current one, each a little smaller and lower, like a deck of cards;
// pages to the left slide away as usual. firstItem and lastItem are the scales of the front and of
// the last stacked page (-1: 1 and 0.8).
package com.example.library;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OverlayTransformer implements ViewPager.PageTransformer {
    private final int offset;
    private final float firstScale;
    private final float lastScale;

    public OverlayTransformer(int offset, float firstItem, float lastItem) {
        this.offset = Math.max(offset, 1);
        this.firstScale = firstItem < 0 ? 1f : firstItem;
        this.lastScale = lastItem < 0 ? 0.8f : lastItem;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(firstScale);
            page.setScaleY(firstScale);
            page.setAlpha(1);
            return;
        }
        float scale = firstScale - (firstScale - lastScale) * Math.min(position, offset) / offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-page.getWidth() * position);
        page.setTranslationY(page.getHeight() * (1 - scale) / 2 + 20 * position);
        page.setAlpha(position > offset ? 0 : 1);
    }
}
