/*
 * Switch view drawn as a rounded track and a round thumb, both driven by one fraction from 0 to 1.
 * A click flips the state, calls the listener at once and animates the fraction toward the new
 * end, while setOn jumps straight there with no callback.
 */
package com.gallabex.park.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gallabex.park.utils.DisplayUtil;

/**
 * iOS 风格开关：点击切换并带动画，回调新的状态；setOn 只改状态，不回调
 */
public class IOSSwitch extends View {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5EA;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private boolean on;
    /** 0 关，1 开，动画中为中间值 */
    private float fraction;
    private ValueAnimator animator;
    private OnSwitchStateChangeListener onSwitchStateChangeListener;

    public IOSSwitch(Context context) {
        this(context, null);
    }

    public IOSSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IOSSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable so the base View turns taps into performClick.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 51 by 31 dp; resolveSize lets an exact or smaller parent size win.
        setMeasuredDimension(resolveSize(DisplayUtil.dp2px(51), widthMeasureSpec), resolveSize(DisplayUtil.dp2px(31), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight(), radius = height / 2;
        paint.setColor((Integer) argbEvaluator.evaluate(fraction, COLOR_OFF, COLOR_ON));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb centre moves from radius to width - radius; in a 51 by 31 dp view that is 15.5
        // dp to 35.5 dp, and the thumb radius is 2 dp less than the track's.
        canvas.drawCircle(radius + (width - height) * fraction, radius, radius - DisplayUtil.dp2px(2), paint);
    }

    @Override
    public boolean performClick() {
        on = !on;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current fraction lets a second click mid-animation reverse smoothly
        // instead of jumping.
        animator = ValueAnimator.ofFloat(fraction, on ? 1 : 0).setDuration(200);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // The listener fires before the animation ends.
        if (onSwitchStateChangeListener != null) {
            onSwitchStateChangeListener.onSwitchStateChange(on);
        }
        return super.performClick();
    }

    public void setOn(boolean on) {
        // Cancelling first stops a running animation from overwriting the fraction set below.
        if (animator != null) {
            animator.cancel();
        }
        this.on = on;
        fraction = on ? 1 : 0;
        invalidate();
    }

    public boolean isOn() {
        return on;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener onSwitchStateChangeListener) {
        this.onSwitchStateChangeListener = onSwitchStateChangeListener;
    }

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }
}
