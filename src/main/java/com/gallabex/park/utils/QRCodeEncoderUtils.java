/*
 * Turns a string into a square QR bitmap with ZXing, using shared hints for UTF-8 text, the
 * highest error correction level and no quiet zone. Modules are painted in the given colour on
 * white, an optional logo is drawn over the centre, and any exception produces null.
 */
package com.gallabex.park.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成（ZXing），可在子线程调用
 */
public class QRCodeEncoderUtils {
    /**
     * Public and mutable, so a change here affects every later encode.
     */
    public static final Map<EncodeHintType, Object> HINTS = new EnumMap<>(EncodeHintType.class);

    static {
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        HINTS.put(EncodeHintType.MARGIN, 0);
    }

    /**
     * 生成白底二维码，logo 不为空时以边长的 1/5 画在中间
     *
     * @return 生成失败时返回 null
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, HINTS);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix is indexed (x, y), while the pixel array is row-major.
                    pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logo != null) {
                // For size 500, start is 200 and the logo is scaled into the square 200..300, 100
                // px a side.
                int start = size * 2 / 5;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(start, start, size - start, size - start), null);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
