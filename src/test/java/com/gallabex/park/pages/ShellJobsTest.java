/*
 * Runs user-level flows of the app shell through the harness against its server: the first-launch
 * terms dialog and its links, deep links into a memorial, a tapped push notification, update
 * checks, the red-packet quiz and the chat tab's login gate. Each test starts its own activity,
 * drives it with clicks, settles queued work, and asserts on visible texts, toasts, dialogs or the
 * user JSON returned by signIn, which it reads after the app's requests. The server is prepared
 * once per class; the release test changes the server's data and restores it in a finally block.
 */
package com.gallabex.park.pages;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.my.LoginFragment;
import com.gallabex.park.service.ScheduleTaskService;
import com.gallabex.park.system.AppEvent;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.utils.ViewUtil;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.yc.framework.android.core.event.BusUtil;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import parkserver.HomeRoutes;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /** The right answers of the quiz questions in the server's data. */
    private static final List<String> ANSWERS = Arrays.asList("李白", "春季", "林觉民");

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void disagreeingToTheTermsClosesTheApp() {
        // launch(true) is the first-launch path, whose terms dialog holds the disagree and content
        // views used here.
        GuideActivity guide = AppHarness.launch(true);

        click(AppHarness.dialogView(guide, R.id.tvDisAgree));

        assertTrue(guide.isFinishing());
    }

    @Test
    public void theTermsLinksOpenTheAgreementAndThePolicy() {
        GuideActivity guide = AppHarness.launch(true);
        TextView content = (TextView) AppHarness.dialogView(guide, R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        for (String title : new String[]{"用户协议", "隐私政策"}) {
            // Each link sits on its title in 《》 brackets, and the span covering the opening
            // bracket is the clickable one for that title.
            int at = text.toString().indexOf("《" + title + "》");
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
            // Both clicks start from the same guide, so each round picks up the next H5Activity
            // the guide started.
            H5Activity page = AppHarness.next(guide, H5Activity.class);
            assertTrue(texts(page.findViewById(R.id.topBar)).contains(title));
            assertEquals(title.equals("用户协议") ? "http://www.legal-site.example/agreement.html" : "http://www.legal-site.example/legal.html",
                    shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void aMemoparkLinkOpensTheMemorial() {
        // link("102") is a deep link to memorial 102, and the top page must show that memorial's
        // name and its id line.
        MainActivity main = AppHarness.leave(MainActivity.class, link("102"));

        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("苏轼纪念馆", "ID: 102")));
    }

    @Test
    public void aLinkWithoutANumericIdOpensJustTheTabs() {
        // A targetId that is not numeric opens no memorial, so MainFragment with the tabs stays on
        // top.
        MainActivity main = AppHarness.leave(MainActivity.class, link("abc"));

        assertTrue(FragmentManager.findFragment(topPage(main)) instanceof MainFragment);
    }

    @Test
    public void tappingAPushNotificationOpensTheAppAndRegistersTheDevice() throws Exception {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        AppHarness.leave(null, null);

        // A go_app click relaunches through GuideActivity, which passes on to MainActivity; the
        // device token the app cached must then equal the one the server recorded for this user.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).clickNotification(RuntimeEnvironment.getApplication(), new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_app\"}}")));
        GuideActivity guide = AppHarness.next(main, GuideActivity.class);
        AppHarness.next(guide, MainActivity.class);

        assertEquals(CacheUtil.getDeviceToken(), user.getAsJsonObject("phoneInfo").get("deviceToken").getAsString());
    }

    @Test
    public void checkingForAnUpdateFromSettingsSaysTheAppIsUpToDate() {
        MainActivity main = AppHarness.throughGuide();
        // Child 5 is the last tab in the order StartTest checks, and its settings icon leads to
        // the page with the version row.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(5));
        click(main, R.id.ivSetting);
        click(topPage(main).findViewById(R.id.rlVersionUpdate));

        assertEquals("当前已是最新版本", AppHarness.toast());
    }

    @Test
    public void aNewerReleaseIsOfferedAtStart() {
        JsonObject release = new JsonObject();
        release.addProperty("version", "9.0.0");
        release.addProperty("description", "新增纪念馆相册");
        // The APK URL is built on the harness server's base URL.
        release.addProperty("downloadUrl", System.getProperty("park.baseUrl") + "app/memorypark-9.0.0.apk");
        // release swaps the server's current release for the given one and returns the previous
        // one, which the finally block puts back so other tests see no newer version.
        JsonObject old = HomeRoutes.release(AppHarness.server(), release);
        try {
            AppHarness.throughGuide();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(texts(offer.getWindow().getDecorView()).containsAll(Arrays.asList("发现新版本 9.0.0", "新增纪念馆相册")));
        } finally {
            HomeRoutes.release(AppHarness.server(), old);
        }
    }

    @Test
    public void theRedPacketQuizPaysMemoForTheRightAnswerAndShowsTheWrongOne() {
        AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // Signing in must have started ScheduleTaskService.
        assertEquals(ScheduleTaskService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Runs two rounds, the first picking a right answer and the second a wrong one; closing
        // the dialog at the end of each round lets the next getLatestDialog find the new one.
        for (boolean right : new boolean[]{true, false}) {
            // What the service's once-a-minute tick posts after the first minute online.
            BusUtil.post(new AppEvent.OpenRedPacketEvent(1));
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(texts(dialog.findViewById(R.id.tvWelcome)).get(0).startsWith("您已在线1分钟"));
            click(dialog.findViewById(R.id.tvStart));
            RecyclerView options = dialog.findViewById(R.id.rvAnswer);
            for (int i = 0; i < options.getChildCount(); i++) {
                // Clicks the first option whose text is in ANSWERS when right is true, or the
                // first one not in it when right is false.
                if (ANSWERS.contains(texts(options.getChildAt(i)).get(0)) == right) {
                    click(options.getChildAt(i));
                    break;
                }
            }
            // Read after the answer is clicked; a user without totalMemoCount counts as 0, which
            // fails the right-answer check.
            double memo = user.has("totalMemoCount") ? user.get("totalMemoCount").getAsDouble() : 0;
            if (right) {
                assertTrue(memo > 0);
                // The amount shown must be the server's total as ViewUtil.formatMoney renders it.
                assertEquals(ViewUtil.formatMoney(memo), texts(dialog.findViewById(R.id.tvMemo)).get(0));
            } else {
                assertTrue(texts(dialog.findViewById(R.id.tvWrong)).get(0).startsWith("回答错误"));
            }
            click(dialog.findViewById(R.id.ivClose));
        }
    }

    @Test
    public void theChatTabAsksForALoginThenShowsTheChat() {
        MainActivity main = AppHarness.throughGuide();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        click(bar.getChildAt(3));
        // Tab 3 first, then tab 1 while signed out, so the login page opens; Back must then leave
        // tab 3 selected rather than tab 1.
        click(bar.getChildAt(1));
        assertTrue(FragmentManager.findFragment(topPage(main)) instanceof LoginFragment);
        main.onBackPressed();
        settle();
        assertTrue(bar.getChildAt(3).isSelected());

        AppHarness.signIn();
        click(bar.getChildAt(1));
        WebView web = AppHarness.find(main.findViewById(R.id.flContent), WebView.class);
        // Once signed in, the chat tab's WebView loads the chat service with the cached token in
        // its query.
        assertEquals("https://im.chat-service.example/?token=" + CacheUtil.getToken(), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds a VIEW intent for a memopark deep link, with targetId put into the query as given,
     * unescaped.
     */
    private static Intent link(String targetId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("memopark://app?target=OpenMemorial&targetId=" + targetId));
    }
}
