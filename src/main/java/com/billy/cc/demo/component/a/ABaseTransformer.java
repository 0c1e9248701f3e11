/*
 * Base ViewPager page animation. On every scroll frame, transformPage handles each page in three
 * steps: it resets the view to a neutral state, lets the subclass apply its own effect, then runs
 * an optional extra hook. Subclasses choose whether pages fade out when off-screen and whether
 * they keep sliding with the pager.
 */
package com.billy.cc.demo.component.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager转换效果基类
 * */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {

        // The reset runs first so that values left by the previous frame never leak into the
        // subclass effect.
        applyBaseTransform(view, position);

        transformView(view, position);

        transformExtra(view, position);

    }

    // 应用公用的转换效果
    protected void applyBaseTransform(View view, float position) {

        float width = view.getWidth();

        // 恢复默认效果
        view.setRotationX(0f);
        view.setRotationY(0f);
        view.setRotation(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationY(0);

        // 平移方式
        if (isTranslationFixed()) {
            view.setTranslationX(0);

        } else {

            // This cancels the pager's own slide so the page stays in place; for example, width
            // 1080 at position 0.5 gives translationX -540.
            view.setTranslationX(-width * position);
        }


        if (isFadeEnabled()) { // 是否需要透明度变化

            // A page that is a full page away or more is hidden, and any page that is partly
            // visible stays fully opaque.
            if ((position <= -1f) || (position >= 1f)) {
                view.setAlpha(0f);
            } else {
                view.setAlpha(1f);
            }

        } else {
            view.setAlpha(1f);
        }

    }

    protected static final float max(float x, float y) {

        return x < y ? y : x;
    }

    // 转换动画
    protected abstract void transformView(View view,float position);

    // 额外的扩展动画
    protected void transformExtra(View view, float position) {
        // default do nothing
    }

    // 是否需要透明度变化
    protected boolean isFadeEnabled(){
        return true;
    }

    // 是否固定动画效果
    protected boolean isTranslationFixed(){
        return false;
    }




}
