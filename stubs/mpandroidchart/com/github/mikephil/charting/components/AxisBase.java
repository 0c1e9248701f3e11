// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): an axis; its settings are accepted and not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setValueFormatter(IAxisValueFormatter f) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
