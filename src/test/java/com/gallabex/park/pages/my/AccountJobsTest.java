/*
 * Drives the app's account flows end to end under Robolectric against the harness server: password
 * and SMS login, registration, password reset, logout, account deletion and the settings page.
 * Each test starts from AppHarness.throughGuide and reaches a page by tapping views that it finds
 * by id among visible views only. It then checks the toast, the login state kept by CacheUtil, and
 * the record the server holds. The static helpers here (newPhone, myTab, shown, tap, type, answer,
 * slideHome) are also imported by the other tests in this package, so changing them changes those
 * tests too.
 */
package com.gallabex.park.pages.my;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.server;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.pages.SlidingVerifyDialog;
import com.gallabex.park.utils.CacheUtil;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Counter behind newPhone; being static, it keeps rising across tests instead of restarting
     * for each one.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() {
        // Called once before the tests only to get the harness server going; the returned server
        // is not kept.
        AppHarness.server();
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        // Builds an 11-digit number from "137" and an 8-digit value that starts at 20000000, so
        // the first call gives 13720000000 and the next 13720000001. The value stays 8 digits
        // until phones reaches 80000000, where 20000000 + 80000000 = 100000000 adds a ninth digit.
        return "137" + (20000000 + phones++);
    }

    /** The MY tab, opened from the bottom bar. */
    static View myTab(MainActivity main) {
        // The bar's child at index 5 is the MY entry as these tests use it; after the click, the
        // tab's content is read from flContent.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(5));
        return main.findViewById(R.id.flContent);
    }

    /** The shown view with the id under root, or null. */
    static View shown(View root, int id) {
        // A view that is not VISIBLE cuts off its whole subtree, so a view with the same id on a
        // hidden page cannot be returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        // Depth-first in child order, so the first visible match wins; for a view that is not a
        // ViewGroup the loop ends on its first check.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(View root, int id) {
        // Expects a visible view with the id under root; shown gives null when there is none.
        click(shown(root, id));
    }

    /**
     * Sets the text directly, with no keyboard involved; text watchers still run as for any
     * setText.
     */
    static void type(View root, int id, String text) {
        ((EditText) shown(root, id)).setText(text);
    }

    /** Whether a toast with the text has shown (the MY tab's reload may toast after it). */
    static boolean toasted(String text) {
        // Every toast shown so far is checked, not only the latest, and its text is read through
        // texts on the toast's view; a match in any one of them counts.
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the button with the text in the dialog shown last. */
    static void answer(String button) {
        // Takes the dialog Robolectric saw last and first asserts that it is still showing, so a
        // dismissed dialog fails here instead of in the button search.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(AppHarness.withText(dialog.getWindow().getDecorView(), button));
    }

    /** Drags the slide-puzzle's piece home, as a person would, and waits for what follows. */
    static void slideHome(FragmentActivity activity) {
        // The puzzle is a fragment that may sit inside another fragment, so find searches the
        // nested fragment managers.
        SlidingVerifyDialog dialog = find(activity.getSupportFragmentManager());
        SeekBar bar = AppHarness.find(dialog.captcha, SeekBar.class);
        // The thumb's track is the bar width less both paddings.
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Home is secondaryProgress scaled over max along the track. For example, width 600 with
        // paddings of 30 gives a track of 540, and secondary 50 of max 100 gives 30 + 540 * 50 /
        // 100 = 300.
        float home = bar.getPaddingLeft() + width * bar.getSecondaryProgress() / (float) bar.getMax();
        float y = bar.getHeight() / 2f;
        // A down at the track start, then a move and an up at home, with event times 0, 10 and 20,
        // make up one drag gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, home, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, home, y, 0));
        // settle lets what the release sets off finish before the caller checks toasts.
        settle();
    }

    /**
     * Depth-first: a SlidingVerifyDialog is returned at once. Any other fragment is searched
     * through its child manager only when it is added, because an unattached fragment's child
     * manager cannot be used. Gives null when no puzzle is found.
     */
    private static SlidingVerifyDialog find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            SlidingVerifyDialog found = f instanceof SlidingVerifyDialog ? (SlidingVerifyDialog) f
                    : f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** MY, then the avatar: the login page a logged-out person gets. */
    static View loginPage(MainActivity main) {
        // While logged out, tapping the avatar opens the login page; the forgot-password text
        // confirms that the top page really is that page.
        tap(myTab(main), R.id.ivAvatar);
        View login = topPage(main);
        assertTrue(texts(login).contains("忘记密码"));
        return login;
    }

    @Test
    public void logInWithAPassword() {
        MainActivity main = AppHarness.throughGuide();
        String phone = newPhone();
        server().newUser(phone, "abc12345");
        View login = loginPage(main);
        type(login, R.id.etPhone, phone);
        // With no password typed, the prompt toast comes back. A wrong password then gives the
        // wrong-phone-or-password toast, and only the right one logs in.
        tap(login, R.id.tvLogin);
        assertEquals("请输入密码", toast());
        type(login, R.id.etPassword, "abc99999");
        tap(login, R.id.tvLogin);
        assertEquals("手机号或密码错误", toast());

        type(login, R.id.etPassword, "abc12345");
        tap(login, R.id.tvLogin);
        assertEquals("登录成功", toast());
        assertTrue(CacheUtil.getLoginState());
        // phone.substring(7) is the last four digits, so 13720000000 is shown as 用户0000 on MY.
        assertTrue(texts(main.findViewById(R.id.flContent)).contains("用户" + phone.substring(7)));
    }

    @Test
    public void logInWithAnSmsCode() {
        MainActivity main = AppHarness.throughGuide();
        String phone = newPhone();
        server().newUser(phone, "abc12345");
        View login = loginPage(main);
        // The code-login switch is the parent of its label, so the parent is clicked.
        click((View) AppHarness.withText(login, "验证码登录").getParent());
        // A 5-digit number fails the phone check with the invalid-number toast.
        type(login, R.id.etPhone, "12345");
        tap(login, R.id.tvGetCode);
        assertEquals("手机号码不正确", toast());
        type(login, R.id.etPhone, phone);
        tap(login, R.id.tvGetCode);
        // Asking for a code opens the slide puzzle; the code-sent toast comes only after the piece
        // is dragged home.
        slideHome(main);
        assertEquals("验证码已发送", toast());
        // The code is read back from the server and typed into etPassword, the field this page
        // uses for the code in this mode.
        type(login, R.id.etPassword, server().smsCode(phone));
        tap(login, R.id.tvLogin);
        assertEquals("登录成功", toast());
    }

    @Test
    public void registerWithACodeAndAPassword() {
        MainActivity main = AppHarness.throughGuide();
        String phone = newPhone();
        tap(loginPage(main), R.id.tvRegister);
        View sms = topPage(main);
        type(sms, R.id.etPhone, phone);
        tap(sms, R.id.tvSend);
        slideHome(main);
        type(sms, R.id.etVerifyCode, server().smsCode(phone));
        tap(sms, R.id.tvRegister);
        // Registering is refused until the agreement row llLicense is tapped to tick it.
        assertEquals("请先勾选同意用户注册协议", toast());
        tap(sms, R.id.llLicense);
        tap(sms, R.id.tvRegister);

        View password = topPage(main);
        type(password, R.id.etNewPassword, "abc123");
        type(password, R.id.etConfirmPassword, "abc123");
        tap(password, R.id.tvOK);
        // A 6-character password fails the length check, while the 8-character one below passes.
        assertEquals("密码长度不正确", toast());
        type(password, R.id.etNewPassword, "abc12345");
        type(password, R.id.etConfirmPassword, "abc12345");
        tap(password, R.id.tvOK);
        assertEquals("注册成功", toast());
        // The server's record keeps passwd as the text that was typed, which this check relies on.
        assertEquals("abc12345", server().userByPhone(phone).get("passwd").getAsString());
        assertTrue(CacheUtil.getLoginState());
    }

    @Test
    public void resetAForgottenPassword() {
        MainActivity main = AppHarness.throughGuide();
        String phone = newPhone();
        // newUser returns the server's own record, so the password change shows up in this object
        // with no second lookup.
        JsonObject user = server().newUser(phone, "abc12345");
        tap(loginPage(main), R.id.tvForget);
        View sms = topPage(main);
        type(sms, R.id.etPhone, phone);
        tap(sms, R.id.tvSend);
        slideHome(main);
        type(sms, R.id.etVerifyCode, server().smsCode(phone));
        tap(sms, R.id.tvRegister);
        View password = topPage(main);
        type(password, R.id.etNewPassword, "new12345");
        type(password, R.id.etConfirmPassword, "new12346");
        tap(password, R.id.tvOK);
        // The two fields differ by one character, so the mismatch toast comes back and nothing is
        // saved.
        assertEquals("两次输入的密码不一致", toast());
        type(password, R.id.etConfirmPassword, "new12345");
        tap(password, R.id.tvOK);
        // The reset asks for confirmation in a dialog before it completes.
        answer("确定");
        assertEquals("new12345", user.get("passwd").getAsString());
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() {
        MainActivity main = AppHarness.throughGuide();
        String phone = newPhone();
        tap(loginPage(main), R.id.tvRegister);
        View sms = topPage(main);
        type(sms, R.id.etPhone, phone);
        // No code was requested and no puzzle was solved; the client goes on to the password page,
        // so the refusal arrives only when the password is submitted.
        type(sms, R.id.etVerifyCode, "000000");
        tap(sms, R.id.llLicense);
        tap(sms, R.id.tvRegister);
        View password = topPage(main);
        type(password, R.id.etNewPassword, "abc12345");
        type(password, R.id.etConfirmPassword, "abc12345");
        tap(password, R.id.tvOK);
        assertEquals("验证码错误", toast());
        // The refused code leaves no account behind for the number.
        assertNull(server().userByPhone(phone));
    }

    /** MY → the settings page of a signed-in person. */
    static View settings(MainActivity main) {
        // Expects a signed-in person, since the gear icon is tapped on MY.
        View my = myTab(main);
        tap(my, R.id.ivSetting);
        return topPage(main);
    }

    @Test
    public void logOut() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        View settings = settings(main);
        tap(settings, R.id.rlLogout);
        // Logout asks for confirmation first.
        answer("确定");
        assertTrue(toasted("退出登录成功"));
        assertFalse(CacheUtil.getLoginState());
        assertTrue(texts(main.findViewById(R.id.flContent)).contains("未登录"));
    }

    @Test
    public void deleteTheAccountNeedsItsPassword() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        View settings = settings(main);
        // The first confirm passes the warning; the second submits the password dialog with its
        // field left empty, which gets the wrong-password toast.
        tap(settings, R.id.rlUnregister);
        answer("确定");
        answer("确定");
        assertEquals("密码错误", toast());
        // The failed attempt leaves the account on the server.
        assertNotNull(server().userByPhone(user.get("cellphone").getAsString()));

        tap(settings, R.id.rlUnregister);
        answer("确定");
        // The second try types abc123, which the test expects to be the password of the account
        // signIn made.
        AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("abc123");
        answer("确定");
        // On success a dialog showing the account-deleted text appears; its confirm then logs the
        // person out.
        assertEquals("账号已注销", ((TextView) AppHarness.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号已注销")).getText());
        answer("确定");
        assertTrue(toasted("退出登录成功"));
        assertNull(server().userByPhone(user.get("cellphone").getAsString()));
    }

    @Test
    public void settingsChecksForAnUpdateClearsTheCacheAndShowsThePolicy() throws IOException {
        // No one is signed in; the settings page is still reached through MY's gear.
        MainActivity main = AppHarness.throughGuide();
        View settings = settings(main);
        tap(settings, R.id.rlVersionUpdate);
        // The update check against the server finds nothing newer.
        assertEquals("当前已是最新版本", toast());
        // External storage is reported as mounted so that getExternalCacheDir gives a folder where
        // the apk file can be made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(main.getExternalCacheDir(), "park.apk");
        assertTrue(apk.createNewFile());
        tap(settings, R.id.rlClearCache);
        answer("确定");
        assertEquals("清除成功", toast());
        // Clearing the cache removed the apk file from the external cache folder.
        assertFalse(apk.exists());
        tap(settings, R.id.rlPolicy);
        View policy = topPage(main);
        assertTrue(texts(policy).contains("隐私政策"));
        // The policy page's WebView must have loaded SettingFragment.LEGAL_URL last.
        assertEquals(SettingFragment.LEGAL_URL, shadowOf(AppHarness.find(policy, WebView.class)).getLastLoadedUrl());
    }
}
