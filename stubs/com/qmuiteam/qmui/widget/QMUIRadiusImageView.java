// Stand-in for QMUI 1.x QMUIRadiusImageView: an ImageView with a border, whose border and mask colours change when selected or pressed.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderColor;
    private int mSelectedBorderColor;
    private int mSelectedMaskColor;

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setSelectedBorderColor(int selectedBorderColor) {
        mSelectedBorderColor = selectedBorderColor;
        invalidate();
    }

    public void setSelectedMaskColor(int selectedMaskColor) {
        mSelectedMaskColor = selectedMaskColor;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean selected = isSelected() || isPressed();
        if (selected && mSelectedMaskColor != 0) canvas.drawColor(mSelectedMaskColor);
        int color = selected && mSelectedBorderColor != 0 ? mSelectedBorderColor : mBorderColor;
        if (color != 0) {
            mBorderPaint.setColor(color);
            float half = mBorderPaint.getStrokeWidth() / 2;
            // This stub draws a square-cornered border one dp wide around the whole view. QMUI's
            // view clips the image to its corner radius or a circle and uses the border width that
            // was set.
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
