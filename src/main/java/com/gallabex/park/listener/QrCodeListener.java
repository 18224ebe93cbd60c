package com.gallabex.park.listener;

import android.graphics.Bitmap;

/**
 * Callback that receives a QR code result as a Bitmap.
 */
public interface QrCodeListener {
    void onResult(Bitmap qrBitmap);
}
