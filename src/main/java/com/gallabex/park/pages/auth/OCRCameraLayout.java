/*
 * Frame layout that turns its overlay children to match the screen angle while leaving the camera
 * preview as it is.
 */
package com.gallabex.park.pages.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 拍照界面的容器：预览（CameraView）和其上的按钮。
 * setOrientation 传屏幕方向角度（0 竖屏，90/270 横屏），除预览外的子 View 随之旋转，保持正向。
 */
public class OCRCameraLayout extends FrameLayout {

    public OCRCameraLayout(Context context) {
        this(context, null);
    }

    public OCRCameraLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OCRCameraLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOrientation(int orientation) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The preview is skipped so it keeps its own orientation; setRotation sets an absolute
            // angle about each child's pivot, so repeated calls do not add up.
            if (!(child instanceof CameraView)) {
                child.setRotation(orientation);
            }
        }
    }
}
