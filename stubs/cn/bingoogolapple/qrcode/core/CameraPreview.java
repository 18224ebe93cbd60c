// Stand-in for bga-qrcode's camera preview (a device): a surface that only tracks whether it exists and previews.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private boolean mSurfaceCreated;
    private boolean mPreviewing;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * Only sets a flag, where the library starts the Camera preview; this stub opens no camera.
     */
    void startCameraPreview() {
        mPreviewing = mSurfaceCreated;
    }

    void stopCameraPreview() {
        mPreviewing = false;
    }

    boolean isPreviewing() {
        return mPreviewing;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceCreated = false;
        stopCameraPreview();
    }
}
