// Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): the value labels beside the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private float spaceTop = 10f, spaceBottom = 10f, zeroLineWidth = 1f;
    private boolean drawZeroLine;

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Space below the lowest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    /** Labels sit outside the chart, the one position here. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Labels are spread evenly over the range whatever this says. */
    public void setGranularityEnabled(boolean enabled) {
    }
}
