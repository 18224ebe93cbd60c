/*
 * Tests real-name verification and the SMS-login slide puzzle through the harness. A class-wide
 * shadow makes Camera.takePicture hand a small JPEG to the app, so the photo steps have bytes to
 * upload. Whether cameras exist is set per test with ShadowCamera.addCameraInfo. authPage grants
 * permissions and opens the verification page from the last tab, while slider and slide reach the
 * captcha from the login page and drag its SeekBar. Results are checked through toasts, view
 * visibility, the user JSON from signIn and the SMS code the server records.
 */
package com.gallabex.park.pages.auth;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.dialogView;
import static com.gallabex.park.AppHarness.on;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.google.gson.JsonObject;
import com.luozm.captcha.Captcha;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AuthJobsTest.PictureCamera.class)
public class AuthJobsTest {
    /** The device's camera: its shutter gives a small JPEG, which native graphics decodes too (Robolectric's gives no bytes). */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * The real Camera instance, passed back to the callback as the app would receive it.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            // A blank 64x48 ARGB bitmap, JPEG-compressed at quality 90, yields non-empty bytes for
            // the upload.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
            jpeg.onPictureTaken(picture.toByteArray(), camera);
        }
    }

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** MY → real-name verification, the permissions granted. */
    static MainActivity authPage(MainActivity main) {
        // Gives the app an external directory and grants the camera and storage permissions before
        // the page opens; child 5 is the last tab, and rvAuth opens verification from it.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(5));
        click(on(main, R.id.rvAuth));
        return main;
    }

    @Test
    public void verifyWithTheIdCardAndFacePhotos() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // A back and a front camera.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            // Registering both makes the device report two cameras; noCameraNoUpload registers
            // none.
            ShadowCamera.addCameraInfo(facing, info);
        }
        authPage(main);
        ((EditText) on(main, R.id.etName)).setText("李明");
        ((EditText) on(main, R.id.etCertNo)).setText("110105199001011233");
        // This number differs from the accepted one only in its last digit, so only the check
        // digit makes it fail.
        click(on(main, R.id.tvStart));
        assertEquals("身份证号不合法", toast());
        // A birth month 13 is refused though its check digit is right.
        ((EditText) on(main, R.id.etCertNo)).setText("11010519901301123X");
        click(on(main, R.id.tvStart));
        assertEquals("身份证号不合法", toast());

        ((EditText) on(main, R.id.etCertNo)).setText("110105199001011232");
        // A valid number moves on to the camera, and three shots give the three pictures the
        // server must hold.
        click(on(main, R.id.tvStart));
        for (int i = 0; i < 3; i++) {
            click(on(main, R.id.take_photo_button));
        }

        // tvBack appears once all pictures are in, and the server's user then has the certificate
        // number, three pictures and the pending status.
        assertEquals(View.VISIBLE, on(main, R.id.tvBack).getVisibility());
        JsonObject certification = user.getAsJsonObject("certification");
        assertEquals("110105199001011232", certification.get("certificateNo").getAsString());
        assertEquals(3, certification.getAsJsonArray("pictures").size());
        assertEquals("审核中", user.get("validateStatusName").getAsString());
        click(on(main, R.id.tvBack));
        // Opening verification again while the review is pending only shows a toast.
        click(on(main, R.id.rvAuth));
        assertEquals("请耐心等待，正在审核中", toast());
    }

    /** A device without a camera: no picture to upload, the step stays for another shot. */
    @Test
    public void noCameraNoUpload() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        authPage(main);
        ((EditText) on(main, R.id.etName)).setText("李明");
        ((EditText) on(main, R.id.etCertNo)).setText("110105199001011232");
        click(on(main, R.id.tvStart));
        // With no camera info registered the camera cannot open, but the shutter button is still
        // there to press.
        assertEquals("无法打开相机", toast());

        click(on(main, R.id.take_photo_button));
        // With no picture the upload fails, and the camera view stays visible for another shot.
        assertEquals("图片上传失败", toast());
        assertEquals(View.VISIBLE, on(main, R.id.flCamera).getVisibility());
    }

    /** Login by SMS → 获取: the puzzle slid home sends the code. */
    static SeekBar slider(MainActivity main, String phone) {
        // Child 1 is the tab that asks a signed-out user to log in, as ShellJobsTest shows; the
        // code tab of that login page has the get-code button.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1));
        tap(on(main, R.id.xTabLayout), "验证码登录");
        ((EditText) on(main, R.id.etPhone)).setText(phone);
        click(on(main, R.id.tvGetCode));
        // Get code opens a dialog holding the captcha, whose SeekBar is the slider.
        return AppHarness.find(dialogView(main, R.id.captCha), SeekBar.class);
    }

    static void slide(SeekBar bar, int progress) {
        // Plays a drag as the listener sees it: start tracking, then the new progress, then stop
        // tracking, in the order a real drag reports them.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void slidePuzzleHomeSendsTheCode() {
        MainActivity main = AppHarness.throughGuide();
        SeekBar bar = slider(main, "13800000043");

        // The secondary progress is taken as the spot where the puzzle piece fits, and sliding
        // exactly there passes.
        slide(bar, bar.getSecondaryProgress());
        assertTrue(texts(dialogView(main, R.id.captCha)).contains("验证通过"));
        AppHarness.settle();
        // After settling, the server must have issued a code for this phone.
        assertNotNull(AppHarness.server().smsCode("13800000043"));
    }

    @Test
    public void slidePuzzleMissesResetThenClose() {
        MainActivity main = AppHarness.throughGuide();
        SeekBar bar = slider(main, "13800000044");
        Captcha captcha = (Captcha) dialogView(main, R.id.captCha);

        // (secondary + 50) % 100 always lands 50 away on a 0 to 99 track, so 30 gives 80 and 70
        // gives 20, a miss each time.
        slide(bar, (bar.getSecondaryProgress() + 50) % 100);
        assertTrue(texts(captcha).contains("验证不通过"));
        AppHarness.settle();
        // After a miss and a settle, the slider is back at 0 for the next try.
        assertEquals(0, bar.getProgress());
        slide(bar, (bar.getSecondaryProgress() + 50) % 100);
        AppHarness.settle();
        slide(bar, (bar.getSecondaryProgress() + 50) % 100);
        // The third miss exceeds the allowed attempts; after settling, the captcha is hidden and
        // no code was sent.
        assertTrue(texts(captcha).contains("已超过最大次数，请重新验证"));
        AppHarness.settle();
        assertTrue(!captcha.isShown());
        assertNull(AppHarness.server().smsCode("13800000044"));
    }
}
