/*
 * Sets up a single-line profit chart and refreshes its data. initChart is called once to apply the
 * style, hide the legend, right axis and description, and configure the bottom X axis and left Y
 * axis. Later, each call to notifyDataSetChanged installs an X label formatter and a marker view,
 * then either updates the values of the existing first data set or creates a new filled bezier
 * set. X values are used as indexes into the label list, so entries must have whole-number x
 * values within that list.
 */
package com.gallabex.park.helper;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.MyMarkerView;
import com.gallabex.park.utils.ViewUtil;

import java.util.List;

public class ProfitChartHelper {

    /**
     * The formatter turns each X value into an index, so value 2.0 shows xAxisStrList.get(2);
     * labels must line up with entry x values.
     */
    public static void notifyDataSetChanged(Context context, LineChart chart, List<String> xAxisStrList, List<Entry> lineDatas) {
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xAxisStrList.get((int) value);
            }
        });
        // A new marker view is created and attached on every refresh.
        setMarkerView(context, chart);
        chart.invalidate();
        // The data is set after the formatter and marker, so they are in place when the chart
        // redraws the new values.
        setChartData(context, chart, lineDatas);

    }

    public static LineChart initChart(LineChart chart) {
        setChartStyle(chart);
        setLegend(chart);
        setXAxis(chart);
        setLeftYAxis(chart);
        setRightYAxis(chart);
        setChartAnimation(chart);
        chart.invalidate();
        return chart;
    }

    private static void setChartData(Context context, LineChart chart, List<Entry> lineDatas) {
        // If a data set already exists, only its values are swapped and the cached min and max are
        // recalculated; the colours and fill from the first build stay in place.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(lineDatas);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First load: builds an orange filled bezier line with no dots or value labels, bound
            // to the left axis, then animates and redraws it.
            LineDataSet set1 = new LineDataSet(lineDatas, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(ViewUtil.getRealColor(R.color.yellow_FF8E44));
            set1.setLineWidth(2f);
            set1.setDrawCircles(false);
            set1.setHighLightColor(ViewUtil.getRealColor(R.color.black_4D000000));
            set1.setFillAlpha(65);
            set1.setDrawFilled(true);
            set1.setFillDrawable(context.getResources().getDrawable(R.drawable.shape_fade_orange));
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // Cubic intensity controls how strongly the horizontal bezier curves bend between
            // points.
            set1.setCubicIntensity(0.8f);
            set1.setDrawValues(false);
            LineData data = new LineData(set1);
            chart.setData(data);
            setChartAnimation(chart);
            chart.invalidate();
        }
    }

    public static void setChartAnimation(LineChart chart) {
        // Y values grow in over 300 ms; the animation runs both in initChart and when a new data
        // set is first created.
        chart.animateY(300);
    }

    private static void setChartStyle(LineChart chart) {
        chart.setBackgroundColor(ViewUtil.getRealColor(R.color.blue_3B3C50));
        //图表描述文字
        chart.getDescription().setEnabled(false);

        //没有图表数据时显示的文字
        chart.setNoDataText("数据加载中...");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // disable dragging and scaling
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);

        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDrawBorders(false);
    }

    private static void setLegend(LineChart chart) {
        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    private static void setRightYAxis(LineChart chart) {
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    private static void setXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10);
        xAxis.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-60);
        // Up to 10 X labels, not forced, rotated -60 degrees so that long labels fit under the
        // chart.
        xAxis.setLabelCount(10, false);
        xAxis.setYOffset(6);
    }

    private static void setLeftYAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        // Several settings are applied twice, and the later calls win: the effective X offset is 8
        // and the top and bottom spacing are 10 percent.
        leftAxis.setXOffset(10);
        leftAxis.setTextSize(10);
        leftAxis.setSpaceTop(14);
        leftAxis.setSpaceBottom(5);
        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setZeroLineWidth(0.5f);
        // Pins the axis minimum at 0, so negative values would fall below the visible area.
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(getLeftYAxisLabelCount());
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Y labels show one decimal place.
        leftAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
        leftAxis.setAxisMinimum(0);
        leftAxis.setTextColor(ViewUtil.getRealColor(R.color.gray_999999));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setXOffset(8);
        leftAxis.setSpaceTop(10);
        leftAxis.setSpaceBottom(10);
    }

    /**
     * Four labels on the left axis.
     */
    private static int getLeftYAxisLabelCount() {
        return 4;
    }

    private static void setMarkerView(Context context, LineChart chart) {
        MyMarkerView mv = new MyMarkerView(context, R.layout.widget_marker_view);
        // Linking the marker to the chart lets the marker keep itself inside the chart's bounds.
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Sums all y values: if the total is 0 or less, for example all zeros, the minimum is pinned
     * at 0, otherwise the automatic minimum is restored; an empty list changes nothing.
     */
    private static void fixSetYMinValueZeroBug(LineChart chart, List<Entry> lineDatas) {
        if (!lineDatas.isEmpty()) {
            float sum = 0;
            for (Entry data : lineDatas) {
                sum += data.getY();
            }
            if (sum <= 0) {
                chart.getAxisLeft().setAxisMinimum(0f);
            } else {
                chart.getAxisLeft().resetAxisMinimum();
            }
        }
    }
}
