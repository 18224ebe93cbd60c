// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): draws the entries as lines, scaled to the view.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Left axis labels, x labels below, and the marker at a touched entry. */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true, highlightPerDrag = true;
    private IMarker marker;
    private Entry highlighted;
    private float phaseY = 1f;
    // the plot area and value range of the last drawing
    private float left, top, right, bottom, yMin, yMax, xMin, xMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Not drawn here. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Not drawn here. */
    public Legend getLegend() {
        return legend;
    }

    /** Not drawn here. */
    public Description getDescription() {
        return description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        highlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** The chart never drags; it shows all entries. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart never zooms; it shows all entries. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The range always fits all entries. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** No grid background or border is drawn here. */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /** Grows the lines from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private float toX(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toY(float y) {
        // phaseY scales the distance above yMin, so lines grow from the plot's bottom edge; the
        // library multiplies the values, growing them from zero.
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top) * phaseY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setTextSize(px(12));
            paint.setColor(0xFFF7BD33);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = data.getXMin();
        xMax = data.getXMax();
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : data.getYMin();
        yMax = Math.max(data.getYMax(), yMin);
        float range = yMax - yMin == 0 ? 1 : yMax - yMin;
        if (axisLeft.getAxisMinimum() == null) yMin -= range * axisLeft.getSpaceBottom() / 100;
        yMax += range * axisLeft.getSpaceTop() / 100;
        if (yMax <= yMin) yMax = yMin + 1;

        // Labels sit at yCount evenly spaced values from the padded minimum to maximum, not at the
        // rounded intervals the library computes.
        int yCount = axisLeft.getLabelCount();
        paint.setTextSize(px(axisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (int i = 0; i < yCount; i++) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMin + (yMax - yMin) * i / (yCount - 1))));
        }
        // Integer steps from xMin, not the library's rounded intervals: xMin 0, xMax 30 and a
        // label count of 6 give ceil(31 / 6) = 6, so labels at 0, 6, 12, 18, 24 and 30.
        int step = (int) Math.max(1, Math.ceil((xMax - xMin + 1) / xAxis.getLabelCount()));
        paint.setTextSize(px(xAxis.getTextSize()));
        float xLabelWidth = 0;
        for (float x = xMin; xAxis.isEnabled() && x <= xMax; x += step) {
            xLabelWidth = Math.max(xLabelWidth, paint.measureText(xAxis.getValueFormatter().getFormattedValue(x)));
        }
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float xLabelHeight = xAxis.isEnabled() ? (float) (Math.abs(Math.sin(angle)) * xLabelWidth + Math.abs(Math.cos(angle)) * paint.getTextSize()) + px(xAxis.getYOffset()) : 0;
        left = getPaddingLeft() + (axisLeft.isEnabled() ? yLabelWidth + px(axisLeft.getXOffset()) : 0) + px(8);
        right = getWidth() - getPaddingRight() - px(8);
        top = getPaddingTop() + px(10);
        bottom = getHeight() - getPaddingBottom() - xLabelHeight - px(4);

        if (axisLeft.isEnabled()) {
            paint.setTextSize(px(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setStrokeWidth(px(axisLeft.getGridLineWidth()));
            for (int i = 0; i < yCount; i++) {
                float value = yMin + (yMax - yMin) * i / (yCount - 1);
                float y = bottom - (bottom - top) * i / (yCount - 1);
                paint.setColor(axisLeft.getTextColor() & 0x40FFFFFF);
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, paint);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), left - px(axisLeft.getXOffset()), y + paint.getTextSize() / 3, paint);
            }
            paint.setColor(axisLeft.getTextColor());
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(px(axisLeft.getAxisLineWidth()));
                canvas.drawLine(left, top, left, bottom, paint);
            }
            if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
                paint.setStrokeWidth(px(axisLeft.getZeroLineWidth()));
                canvas.drawLine(left, toY(0), right, toY(0), paint);
            }
        }
        // No vertical grid lines are drawn here, though the library's x axis draws them by
        // default.
        if (xAxis.isEnabled()) {
            paint.setTextSize(px(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(xAxis.getLabelRotationAngle() < 0 ? Paint.Align.RIGHT : xAxis.getLabelRotationAngle() > 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
            for (float x = xMin; x <= xMax; x += step) {
                float cx = toX(x), cy = bottom + px(xAxis.getYOffset()) + paint.getTextSize();
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), cx, cy - paint.getTextSize() / 2);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), cx, cy, paint);
                canvas.restore();
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStrokeWidth(px(xAxis.getAxisLineWidth()));
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (highlighted != null) {
            float x = toX(highlighted.getX()), y = toY(highlighted.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(px(1));
            paint.setColor(data.getDataSetByIndex(0).getHighLightColor());
            // Only a vertical highlight line is drawn; the library also draws a horizontal one by
            // default.
            canvas.drawLine(x, top, x, bottom, paint);
            if (marker != null) marker.draw(canvas, x, y);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) return;
        Path path = new Path();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX()), y = toY(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (lastX + x) / 2;
                path.cubicTo(mid, lastY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, bottom);
            fill.lineTo(toX(entries.get(0).getX()), bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            if (set.getFillDrawable() != null) {
                set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
                set.getFillDrawable().draw(canvas);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getFillAlpha() << 24) | (set.getColor() & 0xFFFFFF));
                canvas.drawRect(left, top, right, bottom, paint);
            }
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(px(9));
        for (Entry e : entries) {
            float x = toX(e.getX()), y = toY(e.getY());
            // Circles are solid, 3 dp, in the line color, without the library's own circle color
            // and hole.
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, px(3), paint);
            // Values use the left axis's formatter and the line color, not the data set's value
            // formatter and value text color as in the library.
            if (set.isDrawValuesEnabled()) canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - px(5), paint);
        }
    }

    /** A touch, or a drag if enabled, picks the entry nearest in x and shows the marker there. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0 || right <= left) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && highlightPerDrag)) {
            Entry nearest = null;
            // Only the first data set is searched, by x distance alone; the library looks through
            // every data set and also weighs distance in y.
            for (Entry e : data.getDataSetByIndex(0).getValues()) {
                if (nearest == null || Math.abs(toX(e.getX()) - event.getX()) < Math.abs(toX(nearest.getX()) - event.getX())) nearest = e;
            }
            highlighted = nearest;
            if (nearest != null && marker != null) marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
            invalidate();
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
