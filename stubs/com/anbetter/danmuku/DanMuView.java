// Stands in for danmuku's DanMuView (com.anbetter.danmuku): comments fly right to left across the view in lanes.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View {

    public interface OnPreparedListener {
        void onPrepared();
    }

    private static final long FRAME_MILLIS = 16;

    private final List<DanMuModel> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect avatarRect = new Rect();
    private int nextLane;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (Iterator<DanMuModel> it = items.iterator(); it.hasNext(); ) {
                DanMuModel model = it.next();
                if (Float.isNaN(model.x)) {
                    if (getWidth() == 0) continue;
                    // a new comment starts at the right edge, in the next lane
                    int lanes = Math.max(1, getHeight() / Math.max(1, laneHeight(model)));
                    model.x = getWidth();
                    model.y = (nextLane++ % lanes) * laneHeight(model);
                }
                model.x -= model.getSpeed();
                if (model.x + width(model) < 0) it.remove();
            }
            invalidate();
            running = !items.isEmpty();
            if (running) postDelayed(this, FRAME_MILLIS);
        }
    };

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls back once the view has its size, so comments added then have lanes to fly in. */
    public void prepare(final OnPreparedListener listener) {
        post(listener::onPrepared);
    }

    public void add(DanMuModel model) {
        items.add(model);
        if (!running) {
            running = true;
            post(frame);
        }
    }

    /** Drops every comment and stops. */
    public void release() {
        items.clear();
        removeCallbacks(frame);
        running = false;
        invalidate();
    }

    private int laneHeight(DanMuModel model) {
        return Math.max(model.avatarHeight, model.textSize + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom) + model.textBackgroundPaddingTop * 2;
    }

    private float width(DanMuModel model) {
        paint.setTextSize(model.textSize);
        float text = model.text == null ? 0 : paint.measureText(model.text, 0, model.text.length());
        return model.marginLeft + model.avatarWidth + model.textMarginLeft + text + model.textBackgroundPaddingRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DanMuModel model : items) {
            if (Float.isNaN(model.x)) continue;
            float left = model.x + model.marginLeft;
            float centerY = model.y + laneHeight(model) / 2f;
            paint.setTextSize(model.textSize);
            if (model.textBackground != null) {
                float half = model.textSize / 2f + model.textBackgroundPaddingTop;
                model.textBackground.setBounds((int) (left + model.textBackgroundMarginLeft), (int) (centerY - half),
                        (int) (model.x + width(model)), (int) (centerY + half));
                model.textBackground.draw(canvas);
            }
            if (model.avatar != null) {
                avatarRect.set((int) left, (int) (centerY - model.avatarHeight / 2f), (int) left + model.avatarWidth, (int) (centerY + model.avatarHeight / 2f));
                canvas.drawBitmap(model.avatar, null, avatarRect, paint);
            }
            if (model.text != null) {
                paint.setColor(model.textColor);
                canvas.drawText(model.text, 0, model.text.length(), left + model.avatarWidth + model.textMarginLeft, centerY + model.textSize / 3f, paint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!items.isEmpty() && !running) {
            running = true;
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        running = false;
        super.onDetachedFromWindow();
    }
}
