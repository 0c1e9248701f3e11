/*
 * Squeezes each page toward the edge it is leaving: position -0.25 or 0.25 scales it to 0.75 of
 * its width.
 */
package com.meldazo.video;

import android.view.View;

public class AccordionTransformer extends ABaseTransformer {
    @Override
    protected void transformItem(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
