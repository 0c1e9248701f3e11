/*
 * Draws a filled radar chart of style scores with MPAndroidChart. initRadarChart styles the web
 * and calls setRadarData to build a single dataset from the scores. It then starts the entry
 * animation and labels each spoke with the style name and its score as a percent, on a fixed 0 to
 * 100 radial axis. Both input lists are read by index, so entry i of the scores and entry i of the
 * styles describe the same spoke. They must be the same length, because either list being longer
 * throws an IndexOutOfBoundsException. The helper is built through of, which takes the hosting
 * page as its activity.
 */
package com.meldazo.mendian.activity.making;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.leidatubean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class LeidatuHelper {
    private View rootView;
    private Activity activity;
    private RadarChart mChart;
    private LeidatuHelper(View rootView, Activity activity) {
        this.activity = activity;
        this.rootView = rootView;
        init();
    }



    /**
     * Only factory; the activity passed here resolves the line and fill colour.
     */
    public static LeidatuHelper of(View rootView, NewMarkingHomePage activity) {
        return new LeidatuHelper(rootView, activity);

    }
    private void init() {
    }

    private void setRadarData(RadarChart mChart, List<leidatubean.ResultBean.StyleBean> style, List<leidatubean.ResultBean.ScoreBean> score) {
        List<RadarEntry> entries = new ArrayList<>();
        // One entry per score, in list order; the chart spaces them evenly around the circle, so
        // the list order decides which spoke each score takes.
        for (int i = 0; i < score.size(); i++) {
            entries.add(new RadarEntry(Float.valueOf(score.get(i).getNum())));
        }
        RadarDataSet set1 = new RadarDataSet(entries, "测试风格");

        // Line and fill share one colour; a fill alpha of 180 out of 255 leaves the web faintly
        // visible underneath.
        set1.setColor(activity.getResources().getColor(R.color.color_fed952));
        set1.setFillColor(activity.getResources().getColor(R.color.color_fed952));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(false);
        set1.setDrawHighlightIndicators(false);

        List<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        RadarData data = new RadarData(sets);
        data.setValueTextSize(10f);
        // Values are not drawn at the points because each spoke label already carries its number.
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        mChart.invalidate();

    }

    public void initRadarChart(RadarChart mChart, List<leidatubean.ResultBean.StyleBean> style, List<leidatubean.ResultBean.ScoreBean> score) {
        mChart.getDescription().setEnabled(false);
        mChart.setRotationEnabled(false);
        mChart.setWebLineWidth(1f);
        mChart.setWebColor(Color.LTGRAY);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebColorInner(Color.LTGRAY);
        mChart.setWebAlpha(100);

        setRadarData(mChart, style, score);

        // Both axes animate over 1400 ms with the same ease-in-out curve.
        mChart.animateXY(1400, 1400, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);

        xAxis.setYOffset(0f);
         xAxis.setXOffset(0f);
        List<String> xValue = new ArrayList<>();
        for (int i = 0; i < score.size(); i++) {
            int num = score.get(i).getNum();
            String s = style.get(i).getMarknamesec();
            // The label is the style's marknamesec followed by the score and a percent sign, so a
            // score of 35 gives the name then 35%.
            xValue.add(s + num + "%");
        }
        final String[] labels = new String[style.size()];
        //横坐标的数据
        for (int i = 0; i < style.size(); i++) {
            labels[i] = xValue.get(i);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The chart passes the spoke index as a float, and the modulo wraps it into the
                // array: with 5 labels, value 6 maps to index 1. An empty style list makes this a
                // division by zero.
                return labels[(int) value % labels.length];

            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = mChart.getYAxis();
        // The range is fixed at 0 to 100, so scores read as percents and every chart keeps the
        // same scale; the three forced labels are hidden below.
        yAxis.setLabelCount(3, true);
        yAxis.setTextSize(12f);
        yAxis.setStartAtZero(true);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(100f);

         yAxis.setDrawLabels(false);//不显示Y轴的数值

        Legend l = mChart.getLegend();
        l.setEnabled(false);


    }

}
