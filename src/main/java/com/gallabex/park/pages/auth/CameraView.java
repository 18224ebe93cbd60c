/*
 * Hosts a SurfaceView for the legacy Camera API and draws a viewfinder mask over it. start opens a
 * camera, and preview begins once both the camera and the surface exist, whichever comes last.
 * takePicture decodes the JPEG, rotates it by the sensor and screen angles, and for card masks
 * crops it to the frame. updateFrame supplies the same frame geometry to both the crop and the
 * mask drawn in dispatchDraw.
 */
package com.gallabex.park.pages.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.gallabex.park.utils.DisplayUtil;

import java.io.IOException;
import java.util.List;

/**
 * 实名认证拍照：相机预览，上面盖一层取景框遮罩。
 * 遮罩类型 0 无，1 身份证人像面，2 身份证国徽面（卡片框，照片按框裁剪），11 人脸（椭圆框）。
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * Height over width, about 0.63, so the card frame is wider than tall.
     */
    private static final float CARD_RATIO = 54f / 85.6f;

    private final SurfaceView surfaceView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private Camera camera;
    private int cameraId;
    /**
     * Set by the surface callbacks. startPreview does nothing until it is true.
     */
    private boolean surfaceReady;
    /** 屏幕方向角度：0 竖屏 */
    private int orientation;
    private int maskType;
    /**
     * Kept across start calls, because start re-applies it after opening a camera.
     */
    private int flashMode;

    private final CameraControl cameraControl = new CameraControl() {
        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int mode) {
            flashMode = mode;
            applyFlashMode();
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes degrees and updates an open preview at once. toPicture also reads it when rotating
     * photos.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (camera != null) {
            camera.setDisplayOrientation(previewRotation());
        }
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
        invalidate();
    }

    public int getMaskType() {
        return maskType;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    /**
     * 打开相机并预览
     *
     * @param facing 0 前置摄像头，其他为后置摄像头
     */
    public void start(int facing) {
        // Releases any previous camera first, since a camera opened here must be released before
        // it can be opened again.
        stop();
        int wanted = facing == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        // If no camera faces the wanted way, camera 0 is used. For example, facing 0 on a device
        // with only a back camera opens that back camera.
        cameraId = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                cameraId = i;
                break;
            }
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or denied; that is
            // treated like having no camera.
            camera = count > 0 ? Camera.open(cameraId) : null;
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtils.showShort("无法打开相机");
            return;
        }
        camera.setDisplayOrientation(previewRotation());
        applyFlashMode();
        startPreview();
    }

    public void stop() {
        if (camera != null) {
            // Release frees the camera for the next start and for other apps.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 拍照，照片已转正，卡片遮罩时按取景框裁剪；拍照失败时回调 null
     */
    public void takePicture(OnTakePictureCallback callback) {
        if (camera == null) {
            callback.onPictureTaken(null);
            return;
        }
        try {
            // The legacy API stops the preview after a shot, so the callback restarts it before
            // handing over the bitmap.
            camera.takePicture(null, null, (data, cam) -> {
                Bitmap bitmap = toPicture(data);
                startPreview();
                callback.onPictureTaken(bitmap);
            });
        } catch (RuntimeException e) {
            // takePicture throws if, for example, the preview is not running.
            callback.onPictureTaken(null);
        }
    }

    private Bitmap toPicture(byte[] data) {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        Camera.CameraInfo info = cameraInfo();
        Matrix matrix = new Matrix();
        // A front camera adds the screen angle and a back camera subtracts it. For a back sensor
        // at 90 and orientation 0, the rotation is 90; for a front sensor at 270, it is 270.
        matrix.postRotate(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (info.orientation + orientation) % 360 : (info.orientation - orientation + 360) % 360);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if ((maskType == 1 || maskType == 2) && getWidth() > 0 && getHeight() > 0) {
            updateFrame();
            // Scales the frame from view pixels to picture pixels on each axis. For example, a
            // 1080x1920 view and a 3024x4032 picture give sx 2.8 and sy 2.1.
            float sx = bitmap.getWidth() / (float) getWidth(), sy = bitmap.getHeight() / (float) getHeight();
            bitmap = Bitmap.createBitmap(bitmap, (int) (frame.left * sx), (int) (frame.top * sy),
                    (int) (frame.width() * sx), (int) (frame.height() * sy));
        }
        return bitmap;
    }

    private Camera.CameraInfo cameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }

    private int previewRotation() {
        Camera.CameraInfo info = cameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so its angle is negated. A sensor at 270 with
            // orientation 0 gives 90.
            return (360 - (info.orientation + orientation) % 360) % 360;
        }
        // For example, a back sensor at 90 with orientation 90 gives 0.
        return (info.orientation - orientation + 360) % 360;
    }

    private void startPreview() {
        // Called from start, surfaceCreated and after each picture. It starts nothing until both
        // camera and surface are ready.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ToastUtils.showShort("相机预览失败");
        }
    }

    private void applyFlashMode() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            // Only cameras that list torch get any flash setting. Others are left untouched, and
            // any requested mode is ignored.
            if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(flashMode == CameraControl.FLASH_MODE_TORCH
                        ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            // A parameter failure is logged and swallowed, so the preview keeps running.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open; the next surfaceCreated restarts the preview.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * 卡片框宽为控件的 85%，人脸框宽为控件的 60%，都居中
     */
    private void updateFrame() {
        // For a 1000x1600 view, a card frame is 850 wide and about 536 tall, centred at top about
        // 532. A face frame is 600 by 780.
        float width = getWidth() * (maskType == 11 ? 0.6f : 0.85f);
        float height = maskType == 11 ? width * 1.3f : width * CARD_RATIO;
        frame.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (maskType == 0) {
            return;
        }
        updateFrame();
        float radius = DisplayUtil.dp2px(8);
        Path path = new Path();
        // With even-odd filling, the frame shape inside the full rectangle becomes a hole, so only
        // the area around it is darkened.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (maskType == 11) {
            path.addOval(frame, Path.Direction.CW);
        } else {
            path.addRoundRect(frame, radius, radius, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        // Translucent black covers everything outside the frame.
        paint.setColor(0x99000000);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtil.dp2px(2));
        paint.setColor(Color.WHITE);
        if (maskType == 11) {
            canvas.drawOval(frame, paint);
        } else {
            canvas.drawRoundRect(frame, radius, radius, paint);
        }
        // Any mask type other than 1 or 2 gets the face tip.
        String tip = maskType == 1 ? "请将身份证人像面放入框内" : maskType == 2 ? "请将身份证国徽面放入框内" : "请将人脸放入框内";
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DisplayUtil.dp2px(14));
        paint.setTextAlign(Paint.Align.CENTER);
        // The tip is centred 28dp below the frame's bottom edge.
        canvas.drawText(tip, frame.centerX(), frame.bottom + DisplayUtil.dp2px(28), paint);
    }

    public interface OnTakePictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }
}
