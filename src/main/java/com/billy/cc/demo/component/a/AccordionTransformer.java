/*
 * Squeezes each page toward its outer edge as it leaves the center; at position -0.25, scaleX
 * becomes 0.75 with the pivot on the left edge.
 */
package com.billy.cc.demo.component.a;

import android.view.View;

/**
 * 手风琴效果
 *
 * */
public class AccordionTransformer extends ABaseTransformer {

    @Override
    protected void transformView(View view, float position) {

        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);

    }


}
