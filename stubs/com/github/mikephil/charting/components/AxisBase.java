// Stands in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): labels, grid and range of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter = new DefaultAxisValueFormatter(1);
    protected boolean drawAxisLine = true, drawGridLines = true;
    protected int labelCount = 6;
    protected float gridLineWidth = 1f, axisLineWidth = 1f;
    protected Float axisMinimum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new DefaultAxisValueFormatter(1) : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    /** At most count labels; they are never forced here. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Lets the data decide the minimum again. */
    public void resetAxisMinimum() {
        axisMinimum = null;
    }

    /** The fixed minimum, or null when the data decides it. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
