// Stand-in for bga-qrcode's scanner view (a camera): while previewing and spotting, a picture held up via decodeQRCode is scanned and its text reported.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected CameraPreview mCameraPreview;
    protected Delegate mDelegate;
    private final Paint mPaint = new Paint();
    private boolean mSpotting;
    private boolean mShowRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraPreview = new CameraPreview(context);
        addView(mCameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.GREEN);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * No camera opens here, so onScanQRCodeOpenCameraError and onCameraAmbientBrightnessChanged
     * never fire, unlike the library, which opens the Camera.
     */
    public void startCamera() {
        mCameraPreview.setVisibility(VISIBLE);
        mCameraPreview.startCameraPreview();
    }

    public void stopCamera() {
        mSpotting = false;
        mShowRect = false;
        mCameraPreview.stopCameraPreview();
        invalidate();
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mShowRect = true;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void decodeQRCode(String picturePath) {
        decodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    /**
     * Scans one camera frame; spotting stops after a code is reported, as on a device.
     */
    public void decodeQRCode(Bitmap bitmap) {
        // Runs only while spotting with the preview on, and a failed read reports nothing; the
        // library decodes picture files without the camera and reports null results too.
        if (!mSpotting || !mCameraPreview.isPreviewing()) {
            return;
        }
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (result != null) {
            mSpotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mShowRect) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, mPaint);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
