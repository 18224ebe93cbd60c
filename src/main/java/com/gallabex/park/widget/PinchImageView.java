/*
 * ImageView that lets the user zoom and pan its picture. The shown position is the inner matrix
 * from getInnerMatrix followed by outerMatrix, which collects every gesture in view coordinates.
 * After each change, constrainAndApply translates outerMatrix so the picture stays centred or edge
 * to edge, then sets the product as the image matrix. Scale stays between 1 and 4, and a new
 * drawable or size drops any zoom.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 可双指缩放、拖动、双击放大的 ImageView。单击（非手势）才触发点击监听。
 * 图片的初始位置由 getInnerMatrix 决定（默认居中完整显示），手势变换叠加在其上。
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** 手势带来的变换 */
    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the base method directly because the override below ignores every request.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getOuterScale();
                // Clamps the combined scale: at 3.5 a factor of 1.5 would give 5.25, so it is held
                // at 4 and the applied factor is 4 / 3.5.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                scaleBy(target / scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are previous minus current position, so they are negated to
                // follow the finger.
                outerMatrix.postTranslate(-distanceX, -distanceY);
                constrainAndApply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getOuterScale();
                // Zoomed in returns to scale 1, otherwise goes to 2, both about the tap point;
                // from 1.5 the factor is 1 / 1.5.
                scaleBy((scale > 1f ? 1f : DOUBLE_TAP_SCALE) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout, so a double tap never clicks.
                performClick();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 始终用 MATRIX，位置由 getInnerMatrix 和手势决定
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Panning and taps are skipped during a pinch, so two fingers do not also drag.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (getParent() != null && getOuterScale() > 1f) {
            // While zoomed, the parent may not intercept, so drags pan the image instead of
            // scrolling the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    public boolean isReady() {
        Drawable drawable = getDrawable();
        // Drawables without a positive intrinsic size, or a view not yet laid out, count as not
        // ready.
        return drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0;
    }

    /**
     * 图片未经手势变换时的矩阵，默认按比例缩放并居中
     */
    public Matrix getInnerMatrix(Matrix matrix) {
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }
        if (isReady()) {
            RectF drawableBound = MathUtils.rectFTake(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            RectF viewBound = MathUtils.rectFTake(0, 0, getWidth(), getHeight());
            // CENTER scales uniformly to fit inside the view and centres the result; when not
            // ready, the matrix stays identity.
            matrix.setRectToRect(drawableBound, viewBound, Matrix.ScaleToFit.CENTER);
            MathUtils.rectFGiven(viewBound);
            MathUtils.rectFGiven(drawableBound);
        }
        return matrix;
    }

    private float getOuterScale() {
        outerMatrix.getValues(values);
        // Only uniform scales are applied, so the X scale is the zoom level.
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        outerMatrix.postScale(factor, factor, focusX, focusY);
        constrainAndApply();
    }

    private void reset() {
        // 父类构造期间就会调用，此时字段还未初始化
        if (scaleDetector == null) {
            return;
        }
        outerMatrix.reset();
        constrainAndApply();
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白
     */
    private void constrainAndApply() {
        if (isReady()) {
            // postConcat applies outerMatrix after the inner one, so mapping the drawable bounds
            // gives the picture's current place in view coordinates.
            getInnerMatrix(drawMatrix).postConcat(outerMatrix);
            RectF bound = MathUtils.rectFTake(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            drawMatrix.mapRect(bound);
            outerMatrix.postTranslate(offset(bound.left, bound.right, getWidth()), offset(bound.top, bound.bottom, getHeight()));
            MathUtils.rectFGiven(bound);
        }
        // Rebuilt after the correction so the matrix handed to the view includes it.
        getInnerMatrix(drawMatrix).postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // A side that fits is centred: start 50 and end 250 in 400 gives 50, moving it to
            // 100..300.
            return (size - (end - start)) / 2 - start;
        }
        // A larger side is pushed to close a gap at either edge: start -100 and end 350 in 400
        // gives +50.
        return start > 0 ? -start : (end < size ? size - end : 0);
    }

    /**
     * RectF 对象池，避免在手势中频繁创建对象
     */
    public static class MathUtils {
        private static final int POOL_SIZE = 16;
        private static final Queue<RectF> RECT_F_POOL = new LinkedList<>();

        /**
         * Reuses a pooled rect or makes a new one; callers return it with rectFGiven and must not
         * use it afterwards, and returns beyond 16 are dropped.
         */
        public static RectF rectFTake(float left, float top, float right, float bottom) {
            RectF rect = RECT_F_POOL.poll();
            if (rect == null) {
                rect = new RectF();
            }
            rect.set(left, top, right, bottom);
            return rect;
        }

        public static void rectFGiven(RectF rect) {
            if (rect != null && RECT_F_POOL.size() < POOL_SIZE) {
                RECT_F_POOL.offer(rect);
            }
        }
    }
}
