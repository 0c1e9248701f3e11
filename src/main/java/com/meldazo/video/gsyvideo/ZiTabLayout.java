/*
 * Subclasses the Material TabLayout without adding behaviour; each constructor passes its
 * arguments unchanged to the matching superclass constructor, which lets it be inflated from XML.
 */
package com.meldazo.video.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class ZiTabLayout extends TabLayout {

    public ZiTabLayout(Context context) {
        super(context);
    }

    public ZiTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZiTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
