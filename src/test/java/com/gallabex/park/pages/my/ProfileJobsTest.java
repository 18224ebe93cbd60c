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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** Camera and storage allowed, and a photo the person took lying in the app's camera folder. */
    static void allowCameraWithAPhoto() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "TakePhoto");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The screen that the app started for a result: a person taps the texts in turn, and the app gets its answer. */
    static void answerScreen(Activity main, String... taps) {
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity screen;
        try {
            screen = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        for (String text : taps) {
            click(AppHarness.withText(screen.getWindow().getDecorView(), text));
        }
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    @Test
    public void theHeaderShowsWhoIsSignedIn() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        user.addProperty("totalMemoCount", 12.5);
        user.add("follows", new com.google.gson.JsonParser().parse("[100, 101]"));
        View my = myTab(main);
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
        tap(info, R.id.ivSave);
        assertEquals("请上传头像", toast());

        tap(info, R.id.ivAvatar);
        answerScreen(main, "me.png", "确定(1)");
        answerScreen(main, "完成");
        type(info, R.id.etNickname, "");
        tap(info, R.id.ivSave);
        assertEquals("请输入昵称", toast());
        type(info, R.id.etNickname, "小林");
        type(info, R.id.etEmail, "lin@mail.example");
        tap(info, R.id.ivSave);
        assertEquals("保存成功", toast());
        assertEquals("小林", user.get("nickname").getAsString());
        assertEquals("lin@mail.example", user.get("email").getAsString());
        assertTrue(user.get("avatar").getAsString().contains("/upload/"));
        assertTrue(texts(main.findViewById(R.id.flContent)).contains("小林"));
    }

    @Test
    public void aFriendScansMyQrCodeToAskForMe() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        tap(myTab(main), R.id.ivAvatar);
        tap(topPage(main), R.id.rlMyQrCode);
        View qr = topPage(main);
        assertTrue(texts(qr).contains(me.get("nickname").getAsString()));
        Bitmap code = ((BitmapDrawable) ((ImageView) shown(qr, R.id.ivQrCode)).getDrawable()).getBitmap();
        main.onBackPressed();
        main.onBackPressed();
        settle();

        JsonObject friend = AppHarness.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        tap(main.findViewById(R.id.flContent), R.id.rvScan);
        ((ZXingView) shown(topPage(main), R.id.scanView)).decodeQRCode(code);
        settle();
        View person = topPage(main);
        assertTrue(texts(person).contains(me.get("userId").getAsString()));
        tap(person, R.id.tvAdd);
        assertEquals("请求发送成功", toast());
    }
}
