// Stands in for danmuku's DanMuModel (com.anbetter.danmuku.model): one flying comment and how it looks.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DanMuModel {
    public int marginLeft;
    public int textSize;
    public int textColor;
    public int textMarginLeft;
    public CharSequence text;
    public boolean avatarStrokes;
    public int avatarWidth;
    public int avatarHeight;
    public Bitmap avatar;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    // kept for the callers; every comment here flies the same way, in the order added
    private int displayType;
    private int priority;
    private float speed = 3f;
    /** Where the view has put it: left edge and lane top, in pixels. */
    public float x = Float.NaN, y;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** Pixels per frame. */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
