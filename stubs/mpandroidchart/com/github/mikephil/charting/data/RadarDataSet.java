// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): radar values with their style (accepted, not drawn).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    public RadarDataSet(List<RadarEntry> values, String label) {
    }

    public void setColor(int color) {
    }

    public void setFillColor(int color) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillAlpha(int alpha) {
    }

    public void setLineWidth(float width) {
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
    }

    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
