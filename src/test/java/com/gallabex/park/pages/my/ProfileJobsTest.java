/*
 * Robolectric tests that drive the MY tab's profile features through the running app against the
 * harness server: the header, editing the avatar, nickname and email, the personal QR code and the
 * scanner, and real-name verification. Each test starts the app through the guide, most sign in,
 * and then they tap views and check toasts, texts on the page on top, and fields of the user
 * JsonObject that signIn returns, which the app's saves are seen to change. The helpers set up the
 * device. allowCameraWithAPhoto grants permissions and writes a picture for the picker,
 * answerScreen plays out a screen started for a result and hands its answer back, scanner opens
 * the scan page, and printed draws a QR bitmap. The CameraBeforeAnIdCard shadow makes each camera
 * shot yield a JPEG.
 */
package com.gallabex.park.pages.my;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static com.gallabex.park.pages.my.AccountJobsTest.myTab;
import static com.gallabex.park.pages.my.AccountJobsTest.shown;
import static com.gallabex.park.pages.my.AccountJobsTest.tap;
import static com.gallabex.park.pages.my.AccountJobsTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.system.AppEnv;
import com.gallabex.park.utils.CacheUtil;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yanzhenjie.durban.Durban;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Runs once, before any test in the class, so the harness server exists before the first test
     * signs in or loads a page.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** Camera and storage allowed, and a photo the person took lying in the app's camera folder. */
    static void allowCameraWithAPhoto() throws IOException {
        // Storage and camera are granted together, and an external directory is registered before
        // getExternalCacheDir is read on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        // The file name matters: answerScreen is later told to tap "me.png", so it must match the
        // name the picker shows for this file.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "TakePhoto");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            // A blank 300×200 ARGB bitmap saved as PNG at quality 100; only a decodable image file
            // is needed, not its content.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The screen that the app started for a result: a person taps the texts in turn, and the app gets its answer. */
    static Activity answerScreen(Activity main, String... taps) {
        // Takes the request from the next screen that main started for a result, so it must be
        // called right after the tap that opens that screen; with none pending the lookup fails.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity screen;
        try {
            // Builds the activity class named in the request's component and passes it the
            // request, so it sees the same extras; setup runs it up to resumed, so its views can
            // be tapped.
            screen = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class turns into an AssertionError, so the test fails there and callers
            // need no checked exception.
            throw new AssertionError(e);
        }
        for (String text : taps) {
            // Each text is looked up in the screen's decor view and clicked in the given order,
            // for example the file name and then the confirm button.
            click(AppHarness.withText(screen.getWindow().getDecorView(), text));
        }
        // Delivers the screen's result code and intent to main against the original request, as
        // the system would after it finishes; the screen is still returned, so a caller can read
        // its result intent as well.
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        return screen;
    }

    @Test
    public void theHeaderShowsWhoIsSignedIn() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // Set after sign-in but before the tab opens, so the header shows these values: 12.5
        // appears as "12.50", and the two ids in follows give the count "2".
        user.addProperty("totalMemoCount", 12.5);
        user.add("follows", new com.google.gson.JsonParser().parse("[100, 101]"));
        View my = myTab(main);
        // subList(1, 9) skips the tab's first text and checks the next eight in order: nickname,
        // "id: " with the userId, the memo total with its label, and the follow and friend counts
        // with theirs.
        assertEquals(java.util.Arrays.asList(user.get("nickname").getAsString(), "id: " + user.get("userId").getAsLong(),
                "12.50", "memo", "2", "关注", "0", "亲友"), texts(my).subList(1, 9));
        assertTrue(texts(my).contains("未认证"));
        assertEquals(View.GONE, main.findViewById(R.id.ivVIP).getVisibility());
    }

    @Test
    public void editAvatarNicknameAndEmail() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        allowCameraWithAPhoto();
        tap(myTab(main), R.id.ivAvatar);
        View info = topPage(main);
        assertTrue(texts(info).contains(user.get("cellphone").getAsString()));
        // Saving before any avatar is chosen is refused first, so the avatar check comes ahead of
        // the nickname check.
        tap(info, R.id.ivSave);
        assertEquals("请上传头像", toast());

        tap(info, R.id.ivAvatar);
        // Two screens answer in turn: the picker, where the photo is chosen and confirmed, then
        // the crop screen; Durban.parseResult on the crop's result intent gives the cropped file's
        // path, whose bytes are compared with the served avatar at the end.
        answerScreen(main, "me.png", "确定(1)");
        String cropped = Durban.parseResult(shadowOf(answerScreen(main, "完成")).getResultIntent()).get(0);
        // With the avatar now set, an empty nickname is the next thing refused.
        type(info, R.id.etNickname, "");
        tap(info, R.id.ivSave);
        assertEquals("请输入昵称", toast());
        type(info, R.id.etNickname, "小林");
        type(info, R.id.etEmail, "lin@mail.example");
        tap(info, R.id.ivSave);
        assertEquals("保存成功", toast());
        // The user object itself now holds the new nickname and email, which shows the save
        // reached the server's record.
        assertEquals("小林", user.get("nickname").getAsString());
        assertEquals("lin@mail.example", user.get("email").getAsString());
        // The MY tab's content shows the new nickname after the save.
        assertTrue(texts(main.findViewById(R.id.flContent)).contains("小林"));
        // The avatar the app now shows is served back with the cropped picture's bytes.
        try (Response picture = new OkHttpClient().newCall(new Request.Builder().url(CacheUtil.getUser().avatar).build()).execute()) {
            assertEquals(200, picture.code());
            assertEquals("image/jpeg", picture.header("Content-Type"));
            assertArrayEquals(Files.readAllBytes(new File(cropped).toPath()), picture.body().bytes());
        }
    }

    @Test
    public void aFriendScansMyQrCodeToAskForMe() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        tap(myTab(main), R.id.ivAvatar);
        tap(topPage(main), R.id.rlMyQrCode);
        View qr = topPage(main);
        assertTrue(texts(qr).contains(me.get("nickname").getAsString()));
        // The code is read straight from the ImageView's drawable as a Bitmap, so no camera is
        // needed to scan it later.
        Bitmap code = ((BitmapDrawable) ((ImageView) shown(qr, R.id.ivQrCode)).getDrawable()).getBitmap();
        // Two backs leave the QR page and then the profile page before another session starts.
        main.onBackPressed();
        main.onBackPressed();
        settle();

        // A second signIn, whose user is not kept, makes the scan and the request below come from
        // that session rather than from me.
        AppHarness.signIn();
        // The bitmap is handed straight to the scanner's decoder instead of camera frames.
        scanner(main).decodeQRCode(code);
        settle();
        View person = topPage(main);
        // The page opened by the scan shows my userId, and its add button sends the request.
        assertTrue(texts(person).contains(me.get("userId").getAsString()));
        tap(person, R.id.tvAdd);
        assertEquals("请求发送成功", toast());
    }

    /** FIND → scan: the scanner, with the camera allowed. */
    static ZXingView scanner(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The fifth child of the bottom bar (index 4) is clicked, so this depends on the bar's
        // child order.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        tap(main.findViewById(R.id.flContent), R.id.rvScan);
        return (ZXingView) shown(topPage(main), R.id.scanView);
    }

    /** A QR code printed with the text, as a camera frame shows it. */
    static Bitmap printed(String text) throws WriterException {
        // The encoder gives a BitMatrix, not a Bitmap, so each of the 240×240 cells is copied by
        // hand: black where the matrix bit is set, white elsewhere, with x and y in the same order
        // as setPixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap code = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return code;
    }

    @Test
    public void scanningAMemorialsCodeOpensItsPageAndOtherCodesAreIgnored() throws WriterException {
        MainActivity main = AppHarness.throughGuide();
        ZXingView scanner = scanner(main);
        View scan = topPage(main);
        // A URL on another host is decoded, but the page on top stays the very same scan page.
        scanner.decodeQRCode(printed("https://elsewhere.example/qrcode?type=1&relationId=100"));
        settle();
        assertSame(scan, topPage(main));
        // With AppEnv.QR_CODE_PREFIX, type=1 and relationId=100, the scan opens a memorial page
        // that shows 李白.
        scanner.decodeQRCode(printed(AppEnv.QR_CODE_PREFIX + "?type=1&relationId=100"));
        settle();
        // The page's texts are passed as the failure message, so a miss shows what the page held.
        assertTrue(texts(topPage(main)).toString(), texts(topPage(main)).contains("李白"));
    }

    /** The phone's camera with the person's ID card or face before it: each shot is a photo of it. */
    @Implements(Camera.class)
    public static class CameraBeforeAnIdCard extends ShadowCamera {
        /**
         * Replaces the real takePicture: the shutter and raw callbacks are ignored, and the jpeg
         * callback, which must not be null, gets a 640×480 image compressed at quality 90, with a
         * null camera.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream photo = new ByteArrayOutputStream();
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
            jpeg.onPictureTaken(photo.toByteArray(), null);
        }
    }

    @Test
    @Config(shadows = CameraBeforeAnIdCard.class)
    public void realNameVerificationTakesThreePhotosAndWaitsForReview() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        allowCameraWithAPhoto();
        // Registers camera ids 0 and 1 with facing equal to the id, that is a back camera
        // (CAMERA_FACING_BACK is 0) and a front camera (CAMERA_FACING_FRONT is 1), so either one
        // can be opened.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        tap(myTab(main), R.id.rvAuth);
        View auth = topPage(main);
        tap(auth, R.id.tvStart);
        // An empty name is refused first.
        assertEquals("请输入姓名", toast());
        type(auth, R.id.etName, "王五");
        // This number and the accepted one below differ only in their final character, so the
        // check looks at that last character and not only at length and format.
        type(auth, R.id.etCertNo, "110105194912310021");
        tap(auth, R.id.tvStart);
        assertEquals("身份证号不合法", toast());
        type(auth, R.id.etCertNo, "11010519491231002X");
        tap(auth, R.id.tvStart);
        // Three taps on the shutter, each answered by the CameraBeforeAnIdCard shadow, give the
        // three pictures counted in the certification below.
        for (int shot = 0; shot < 3; shot++) {
            tap(auth, R.id.take_photo_button);
        }
        assertTrue(shown(auth, R.id.tvResultText) != null);
        // The certification on the user object keeps the accepted number and one entry per shot.
        assertEquals("11010519491231002X", user.getAsJsonObject("certification").get("certificateNo").getAsString());
        assertEquals(3, user.getAsJsonObject("certification").getAsJsonArray("pictures").size());

        // After going back, opening verification again only shows a toast that review is pending,
        // instead of starting over.
        main.onBackPressed();
        settle();
        tap(main.findViewById(R.id.flContent), R.id.rvAuth);
        assertEquals("请耐心等待，正在审核中", toast());
    }
}
