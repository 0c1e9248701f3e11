// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): the data sets of a radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData {
    public RadarData(List<IRadarDataSet> dataSets) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextColor(int color) {
    }
}
