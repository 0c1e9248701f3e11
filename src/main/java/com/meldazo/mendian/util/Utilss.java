/*
 * Takes a whole-number dp and converts it through DensityUtil, rounding to nearest.
 */
package com.meldazo.mendian.util;

import android.content.Context;

public class Utilss {

    public static int dp2px(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
