// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): the y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public void setStartAtZero(boolean startAtZero) {
    }
}
