/*
 * Robolectric tests that drive the link-work feed reached from the bottom bar's child at index 2.
 * Each test builds its own MainActivity with AppHarness.throughGuide and signs in where the action
 * needs an account. It then switches to the feed with browse, clicks the feed's controls and
 * checks the resulting toast, the top-bar title or a counter. title reads the first TextView under
 * the top bar, so paging through the feed shows up as title changes. AppHarness.server() runs
 * once, before the first test of the class.
 */
package com.gallabex.park.pages.browse;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.dialogView;
import static com.gallabex.park.AppHarness.on;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** The BROWSE tab: the link-work feed. */
    static MainActivity browse(MainActivity main) {
        // Index 2 of the bottom bar is the feed's tab; the activity is returned so the call can
        // wrap throughGuide() directly.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2));
        return main;
    }

    static String title(MainActivity main) {
        // Takes the first TextView that AppHarness.find meets under the top bar, which holds the
        // current work's title.
        return AppHarness.find(on(main, R.id.topBar), TextView.class).getText().toString();
    }

    @Test
    public void feedGoesNextAndBack() {
        MainActivity main = browse(AppHarness.throughGuide());
        String first = title(main);
        // The first work plays in a WebView, so the shadow WebView's last loaded URL must be on
        // the video host.
        assertTrue(shadowOf(AppHarness.find(on(main, R.id.webView), WebView.class)).getLastLoadedUrl().startsWith("https://video.example.com/"));

        click(on(main, R.id.llNext));
        assertNotEquals(first, title(main));
        click(on(main, R.id.llPre));
        assertEquals(first, title(main));
        // A second step back from the first work has nothing before it, so it yields a toast
        // instead of a new title.
        click(on(main, R.id.llPre));
        assertEquals("没有了~", toast());

        // Closing the feed leaves a page on top that lists the memorial name.
        click(on(main, R.id.ivClose));
        assertTrue(texts(topPage(main)).contains("李白纪念馆"));
    }

    @Test
    public void likeAWork() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        browse(main);
        // The like count is read before the click so the test can expect exactly one more, e.g. 7
        // becomes 8.
        int count = Integer.parseInt(((TextView) on(main, R.id.tvAgreeNum)).getText().toString());

        click(on(main, R.id.llThumb));
        assertEquals("点赞成功", toast());
        assertEquals(String.valueOf(count + 1), ((TextView) on(main, R.id.tvAgreeNum)).getText().toString());
        // A second like by the same user is refused with a toast rather than counted.
        click(on(main, R.id.llThumb));
        assertEquals("已经点过赞了", toast());
    }

    @Test
    public void reportAWork() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        browse(main);
        click(on(main, R.id.ivReport));

        // A report reason has to be picked from the dialog's list before submitting.
        tap(dialogView(main, R.id.rvList), "广告");
        click(dialogView(main, R.id.tvSubmit));
        assertEquals("举报成功", toast());
    }

    @Test
    public void shareAWork() {
        MainActivity main = browse(AppHarness.throughGuide());
        click(on(main, R.id.ivShare));

        // Item 1 of the share chooser dialog is tapped; the test checks only the success toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("分享成功", toast());
    }

    @Test
    public void rememberTheMemorialBehindTheWork() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // Puts the named goods into the signed-in user's bag; leaving the message below uses it
        // up, so the bag array ends empty.
        AppHarness.bag(user, 11, 1, "白菊花束", 1);
        browse(main);
        // The first work decides which memorial the message goes to: the 水调歌头 work leads to 苏轼,
        // any other work to 李白.
        String memorial = title(main).equals("水调歌头 吟唱") ? "苏轼" : "李白";

        click(on(main, R.id.llMemory));
        assertTrue(texts(topPage(main)).contains(memorial));
        ((EditText) dialogView(main, R.id.etContent)).setText("千古风流");
        click(dialogView(main, R.id.tvMemory));
        assertEquals("留言成功", toast());
        assertEquals(0, user.getAsJsonArray("bag").size());
    }

    @Test
    public void addALinkWork() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        browse(main);
        click(on(main, R.id.llPlus));

        ((EditText) on(main, R.id.etTitle)).setText("将进酒");
        ((EditText) on(main, R.id.etLink)).setText("https://video.example.com/jiangjinjiu");
        click(on(main, R.id.tvSave));
        // Saving with a title and a link but no memorial is refused first.
        assertEquals("请选择记忆馆", toast());
        click(on(main, R.id.rlMemorial));
        tap(topPage(main), "李白");
        click(on(main, R.id.tvSave));
        assertEquals("添加成功", toast());

        // The feed now holds it.
        for (int i = 0; i < 4 && !title(main).equals("将进酒"); i++) {
            click(on(main, R.id.llNext));
        }
        assertEquals("将进酒", title(main));
    }
}
