/*
 * Dialog subclass that inflates a given layout under a given theme and sets its window to full
 * width, content height, a chosen gravity and a window animation. The shorter constructors chain
 * into the seven-argument one, defaulting to centered gravity and the pop_anim_style animation.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meldazo.mendian.R;

public class CustomDialogtwo extends Dialog {

    public CustomDialogtwo(Context context, int layout, int style) {
        // -1 and -2 are the numeric values of MATCH_PARENT and WRAP_CONTENT.
        this(context, -1, -2, layout, style, Gravity.CENTER);
    }
    public CustomDialogtwo(Context context, int width, int height, int layout, int style, int gravity, int anim) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
        // anim is a style resource holding the window's enter and exit animations, which play when
        // the dialog shows and hides.
        window.setWindowAnimations(anim);
    }

    public CustomDialogtwo(Context context, int width, int height, int layout, int style, int gravity) {
        this(context, width, height, layout, style, gravity, R.style.pop_anim_style);
    }

}
