/*
 * Overrides PinchImageView's base matrix so that an image taller than the view, relative to its
 * width, fills the view from the top-left corner. Other images are fitted and centered. The result
 * is built into the caller's matrix when one is given.
 */
package com.gallabex.park.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CustomPinchImageView extends PinchImageView {
    public CustomPinchImageView(Context context) {
        super(context);
    }

    public CustomPinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Matrix getInnerMatrix(Matrix matrix) {
        // A passed matrix is reused and reset, so callers can avoid allocating on each call.
        if (matrix == null) {
            matrix = new Matrix();
        } else {
            matrix.reset();
        }

        // Until the view reports ready, an identity matrix is returned.
        if (!isReady()) {
            return matrix;
        }

        // 原始图片的尺寸，在没有进行任何缩放和平移时，有了它才知道图片本身的位置和占用尺寸
        RectF drawableBound = MathUtils.rectFTake(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());

        // 控件的尺寸
        RectF viewBound = MathUtils.rectFTake(0, 0, getWidth(), getHeight());

        // Compares aspect ratios; a 100x400 drawable (4.0) in a 200x200 view (1.0) takes this
        // branch.
        if (drawableBound.height()/drawableBound.width() > viewBound.height()/viewBound.width()) {
            // 图片比控件更高，按顶部对齐

            // 1、图片初始缩放量为，水平方向充满
            matrix.setRectToRect(drawableBound, viewBound, Matrix.ScaleToFit.START);
            // 2、再按宽高缩放比例中较大的一个进行缩放
            float maxScale = Math.max(viewBound.width() / drawableBound.width(), viewBound.height() / drawableBound.height());
            // setScale replaces the whole matrix, so the result is a pure scale from the origin:
            // in the example maxScale = max(2, 0.5) = 2, giving an 200x800 image whose top aligns
            // with the view's top.
            matrix.setScale(maxScale, maxScale);
        } else {
            // 否则居中适配
            matrix.setRectToRect(drawableBound, viewBound, Matrix.ScaleToFit.CENTER);
        }

        MathUtils.rectFGiven(viewBound);
        MathUtils.rectFGiven(drawableBound);

        return matrix;
    }
}
