/*
 * ImageSpan that draws a bitmap as a square of realSize, or at its intrinsic size, and centers it
 * vertically in the line. The constructor sizes one Drawable. getDrawable returns that Drawable,
 * getSize reports its width and rewrites the font metrics, and draw paints it at a centered
 * offset.
 */
package com.gallabex.park.pages.park.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class LHImageSpan extends ImageSpan {
    private Context mContext;
    private Drawable mDrawable;
    private int mSize;

    /**
     * Bounds start at 0,0, so bounds.right is the width and bounds.bottom is the height. A
     * realSize of 0 or less falls back to the bitmap's intrinsic size.
     */
    public LHImageSpan(Context context, Bitmap bitmap, int realSize) {
        super(context, bitmap);

        mContext = context;

        mSize = realSize;

        if (mContext != null) {
            mDrawable = new BitmapDrawable(context.getResources(), bitmap);
        } else {
            mDrawable = new BitmapDrawable(bitmap);
        }
        if (realSize > 0) {
            mDrawable.setBounds(0, 0, realSize, realSize);
        } else {
            mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        }
    }

    @Override
    public Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (rect.bottom - rect.top) / 2;
            int quarterFont = fontHeight / 4;
            // shift the image up by a quarter of the font height around the baseline
            int below = halfDrHeight - quarterFont;
            // Example: an image 40 tall with font top -30 and bottom 8 gives fontHeight 38, half
            // 20 and quarter 9. That yields ascent -29 and descent 11, a 40-pixel extent whose
            // center sits 9 pixels above the baseline.
            fm.ascent = -(halfDrHeight + quarterFont);
            fm.top = fm.ascent;
            fm.bottom = below;
            fm.descent = below;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();

        // save and restore keep the translation from leaking into later drawing on this canvas.
        canvas.save();
        int transY = 0;
        // Centers the drawable between top and bottom. For example, top 0, bottom 50 and height 40
        // give an offset of 5.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
