/*
 * Caches screen size and density from the default display in static fields and converts dp sizes
 * to pixels, optionally scaled to a 320dp-wide design. init must run first. Until then every field
 * is 0 and each conversion returns 0.
 */
package com.gallabex.park.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtil {

    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;
    public static float SCREEN_DENSITY;
    public static int SCREEN_DENSITY_DPI;

    public static int SCREEN_WIDTH_DP;
    public static int SCREEN_HEIGHT_DP;

    public static void init(Context context) {
        // A null context leaves the previously cached values untouched.
        if (context == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        SCREEN_DENSITY = dm.density;
        SCREEN_DENSITY_DPI = dm.densityDpi;

        // Dividing by density turns pixels into dp with truncation, e.g. 1080 px at density 3.0
        // gives 360dp.
        SCREEN_WIDTH_DP = (int) (SCREEN_WIDTH_PIXELS / dm.density);
        SCREEN_HEIGHT_DP = (int) (SCREEN_HEIGHT_PIXELS / dm.density);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5, giving 28
        // px.
        return (int) (dp * SCREEN_DENSITY + 0.5f);
    }

    // 按照 320dp 比例设计
    public static int designedDP2px(float dp) {
        if (SCREEN_WIDTH_DP != 320) {
            // On a 360dp-wide screen, 16 design dp becomes 360*16/320 = 18dp before conversion to
            // pixels.
            dp = SCREEN_WIDTH_DP * dp / 320;
        }
        return dp2px(dp);
    }

    public static void setPadding(View v, float left, float top, float right, float bottom) {
        // Only the left and right padding follow the screen width; top and bottom use plain dp.
        v.setPadding(designedDP2px(left), dp2px(top), designedDP2px(right), dp2px(bottom));
    }

    public static int getWidthPercent(double percent) {
        // percent is a fraction, so 0.5 on a 1080 px screen gives 540; fractional pixels are
        // truncated.
        return (int) (SCREEN_WIDTH_PIXELS * percent);
    }

    public static int getHeightPercent(double percent) {
        return (int) (SCREEN_HEIGHT_PIXELS * percent);
    }
}
