/*
 * Base ViewPager page transformer: transformPage resets each page to a neutral state, then lets
 * the subclass apply its effect in transformItem and, optionally, transformExtra. Because the
 * reset runs first, subclasses only need to set what they change.
 */
package com.meldazo.video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {
    protected abstract void transformItem(View view, float position);

    protected boolean isFadeEnabled() {
        return true;
    }

    protected boolean shouldSkipTranslation() {
        return false;
    }

    protected void transformExtra(View page, float position) {

    }

    @Override
    public void transformPage(View view, float position) {
        applyBaseTransform(view, position);
        transformItem(view, position);
        transformExtra(view, position);
    }

    protected static final float max(float i1, float i2) {
        return i1 < i2 ? i2 : i1;
    }

    protected void applyBaseTransform(View view, float position) {
        final float width = view.getWidth();

        view.setRotationX(0);
        view.setRotationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);
        // Cancels the pager's own scroll offset so pages stay in place: width 400 at position 0.5
        // gives -200.
        view.setTranslationX(shouldSkipTranslation() ? 0 : -width * position);
        if (isFadeEnabled()) {
            // Pages a full page or more away are hidden; any page between -1 and 1 is fully
            // opaque.
            view.setAlpha(position <= -1f || position >= 1f ? 0 : 1f);
        } else {
            view.setAlpha(1);
        }
    }
}
