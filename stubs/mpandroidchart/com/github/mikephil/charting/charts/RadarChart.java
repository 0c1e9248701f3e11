// Stand-in for MPAndroidChart 3.0 (not served by any registry; only dead code uses it, so a plain stand-in): a radar chart view that draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setWebLineWidth(float width) {
    }

    public void setWebColor(int color) {
    }

    public void setWebLineWidthInner(float width) {
    }

    public void setWebColorInner(int color) {
    }

    public void setWebAlpha(int alpha) {
    }

    public void setData(RadarData data) {
    }

    public void animateXY(int durationX, int durationY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
    }
}
