/*
 * Blurs a bitmap cheaply. transform first draws the input shrunk by SAMPLING into a pooled bitmap,
 * then runs two rounds of a horizontal and a vertical box blur of RADIUS over its pixels in place.
 * The result keeps the reduced size and ignores outWidth and outHeight. equals, hashCode and
 * updateDiskCacheKey all derive from one constant, so every instance counts as the same
 * transformation for Glide's caches.
 */
package com.gallabex.park.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 高斯模糊（近似）：先缩小 SAMPLING 倍，再做两遍横竖方向的均值模糊
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "com.gallabex.park.helper.GlideBlurTransformation";
    private static final int RADIUS = 10;
    private static final int SAMPLING = 4;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division shrinks each side; for example, 1000x750 becomes 250x187. Math.max
        // keeps an image narrower than SAMPLING at one pixel rather than zero.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scale maps the source's full size onto the small bitmap. For 1000 to 250, the factor
        // is 0.25.
        canvas.scale(width / (float) toTransform.getWidth(), height / (float) toTransform.getHeight());
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Repeated box blurs give a smoother, Gaussian-like falloff than a single one.
        for (int pass = 0; pass < 2; pass++) {
            blur(pixels, width, height, true);
            blur(pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void blur(int[] pixels, int width, int height, boolean horizontal) {
        int length = horizontal ? width : height;
        int lines = horizontal ? height : width;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line ends, and n counts only the pixels actually
                // summed. At i = 0 it covers 0..10, so n = 11; in the interior n = 21.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++, n++) {
                    int c = pixels[horizontal ? l * width + k : k * width + l];
                    // The unsigned shift keeps alpha values of 128 and above from turning
                    // negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Each channel is averaged on its own and truncated, so every result stays within
                // 0..255.
                line[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            // The line is written back only after all its averages are done, so each average reads
            // unblurred values from its own line.
            for (int i = 0; i < length; i++) {
                pixels[horizontal ? l * width + i : i * width + l] = line[i];
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the hashCode and disk key built from the same
        // ID.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
