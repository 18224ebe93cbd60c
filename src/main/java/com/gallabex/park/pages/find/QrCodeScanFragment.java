/*
 * Scans QR codes with the camera and opens the page that a recognised code points to. The camera
 * is started and spotting begins in onStart, the camera is stopped in onStop, and the scan view is
 * torn down in onDestroy. Each decoded result triggers a short vibration. A result with the app's
 * prefix and usable type and relationId query values opens either a memorial page or an add-person
 * page. Anything else restarts spotting.
 */
package com.gallabex.park.pages.find;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.CameraPreview;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.LogUtils;
import com.gallabex.park.R;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.pages.my.AddPersonFragment;
import com.gallabex.park.pages.park.MemorialPageFragment;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.ViewUtil;
import com.gallabex.park.widget.TopBar;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QrCodeScanFragment extends BaseAppFragment implements QRCodeView.Delegate {

    /**
     * Values of the type query parameter that select the target page in onScanQRCodeSuccess.
     */
    public static final String TYPE_MEMORIAL = "1";
    public static final String TYPE_ADD_USER = "2";
    public static final String SCHEME = "memopark-linking://";
    public static final String ACTION_OPEN = "open";
    public static final String ACTION_USER = "user";
    public static final String MEMORIAL_FEATURE = "memorial";

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.scanView)
    ZXingView scanView;

    @BindView(R.id.statusView)
    View statusView;

    public static QrCodeScanFragment newInstance() {
        return new QrCodeScanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_scan;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        topBar.setTitle("扫一扫");
        topBar.showBlackBackIcon(getOnBackClickListener());

        // The fragment receives scan results and camera errors through the delegate callbacks.
        scanView.setDelegate(this);
        scanView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStart() {
        super.onStart();

        if (scanView != null) {
            // Mark the library's camera preview surface as created so the camera can start
            try {
                // Reads the private mCameraPreview field declared in ZXingView's direct
                // superclass, so this depends on how the library lays out that class.
                Field field = scanView.getClass().getSuperclass().getDeclaredField("mCameraPreview");
                field.setAccessible(true);
                CameraPreview preview = (CameraPreview) field.get(scanView);
                Field subField = preview.getClass().getDeclaredField("mSurfaceCreated");
                subField.setAccessible(true);
                subField.set(preview, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            scanView.setVisibility(View.VISIBLE);
            scanView.startCamera();
            scanView.startSpotAndShowRect();
        }

    }

    /**
     * Returns the value of query parameter name in url, or null when it is absent. A trailing & is
     * appended so the last parameter also ends in &. The value must be letters and digits only, so
     * a value with other characters gives null. Example: url "x?type=1&relationId=42" becomes
     * "x?type=1&relationId=42&"; name "type" matches "?type=1&", splitting on = gives "1&", and
     * removing & yields "1". An empty value such as "type=&" yields an empty string.
     */
    public static String getParamByUrl(String url, String name) {
        url += "&";
        // The required leading ? or & keeps "type" from matching inside a longer name such as
        // "subtype".
        String pattern = "(\\?|&){1}#{0,1}" + name + "=[a-zA-Z0-9]*(&{1})";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(url);
        String result = null;
        if (m.find( )) {
            result = m.group(0).split("=")[1].replace("&","");
        }
        return result;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates for every decoded result, including ones that are then ignored.
        vibrate();

        if (!TextUtils.isEmpty(result) && result.startsWith(AppEnv.QR_CODE_PREFIX)) {
            String type = getParamByUrl(result, "type");
            String id = getParamByUrl(result, "relationId");
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                switch (type) {
                    case TYPE_MEMORIAL:
                        long memorialId;
                        try {
                            // A relationId that passes the letters-and-digits pattern but is not a
                            // long, for example "abc", breaks out of the switch and falls through
                            // to restart spotting.
                            memorialId = Long.parseLong(id);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        ViewUtil.startPopPage(MemorialPageFragment.newInstance(memorialId));
                        return;
                    case TYPE_ADD_USER:
                        // 跳转到添加用户页面
                        ViewUtil.startPopPage(AddPersonFragment.newInstance(id));
                        return;
                }
            }
        }

        // Reached for an unknown prefix, missing, empty or unparsable parameters, or an unknown type; spotting
        // restarts so the user can scan again.
        scanView.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onStop() {
        // Releases the camera whenever the fragment leaves the foreground; onStart starts it
        // again.
        if (scanView != null) {
            scanView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (scanView != null) {
            // Hidden before the library's onDestroy releases its resources.
            scanView.setVisibility(View.GONE);
            scanView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("打开相机出错");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) AppContext.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // If the service is absent there is no vibration, and the scan result is still handled.
        if (vibrator == null) return;
        // VibrationEffect exists from API 26, yet level 26 itself still takes the older
        // vibrate(long) path; both branches vibrate for 200 ms.
        if (Build.VERSION.SDK_INT <= 26) {
            vibrator.vibrate(200);
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
