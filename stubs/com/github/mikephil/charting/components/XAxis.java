// Stands in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): the labels under the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private float labelRotationAngle;

    /** Labels are drawn below the chart, the one position here. */
    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
