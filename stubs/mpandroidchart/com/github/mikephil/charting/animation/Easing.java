// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): easing curves.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
