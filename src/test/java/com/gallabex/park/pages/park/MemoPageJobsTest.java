/*
 * Robolectric tests for a memorial's memo page, reached through 李白's memorial page with the libai
 * helper from MemorialPageJobsTest: the header, leaving a message with a gift from the bag, the
 * empty-bag path to the mall, the gift list, and navigation to the grave. The tests rely on the
 * server's seed data: 李白's dates, gifts already left, the grave's address and coordinates, and a
 * memorial for 杜甫 without an address. Dialog views are reached with dialogView and page views with
 * on.
 */
package com.gallabex.park.pages.park;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.dialogView;
import static com.gallabex.park.AppHarness.on;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static com.gallabex.park.pages.park.MemorialPageJobsTest.libai;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.pages.find.MallFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MemoPageJobsTest {
    /**
     * Runs once, before any test in the class, so the server exists before the pages load.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** The memo page of 李白, from his memorial page. */
    static MainActivity memo(MainActivity main) {
        // Opens 李白's memorial page, then its memo entry; main is returned so the call can wrap
        // throughGuide.
        libai(main);
        click(on(main, R.id.llMemory));
        return main;
    }

    @Test
    public void memoPageShowsTheMemorial() {
        MainActivity main = memo(AppHarness.throughGuide());

        // The dates are shown with a leading space.
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("李白", " (0701-0762)")));
        // Other tests leave and hide messages at 李白's, so only that some show is certain.
        assertTrue(Integer.parseInt(((TextView) on(main, R.id.tvCommentCount)).getText().toString()) > 0);
    }

    @Test
    public void leaveAMessageWithAGift() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // A gift goes into the user's bag before the page opens; after the message below, the bag
        // array is empty and the gift list shows the message with x2.
        AppHarness.bag(user, 31, 3, "长明灯", 2);
        memo(main);
        click(on(main, R.id.ivMemory));

        // Sending with no text is refused first.
        click(dialogView(main, R.id.tvMemory));
        assertEquals("请输入留言", toast());

        ((EditText) dialogView(main, R.id.etContent)).setText("月下独酌");
        // ivAdd is tapped before sending, then the message goes out.
        click(dialogView(main, R.id.ivAdd));
        click(dialogView(main, R.id.tvMemory));
        assertEquals("留言成功", toast());
        assertEquals(0, user.getAsJsonArray("bag").size());
        click(on(main, R.id.ivGift));
        assertTrue(texts(dialogView(main, R.id.flGiftContainer)).containsAll(Arrays.asList("月下独酌", "x2")));
    }

    /** An empty bag asks for a gift and leads to the mall. */
    @Test
    public void emptyBagLeadsToTheMall() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        memo(main);
        click(on(main, R.id.ivMemory));
        ((EditText) dialogView(main, R.id.etContent)).setText("月下独酌");

        // With text but an empty bag, the missing gift is what gets refused.
        click(dialogView(main, R.id.tvMemory));
        assertEquals("请选择礼物", toast());
        click(dialogView(main, R.id.rlToMall));
        // The mall is found by its class name as tag and must be visible, not just added.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MallFragment.class.getName()).isVisible());
    }

    @Test
    public void presentsShowWhoSentThem() {
        MainActivity main = memo(AppHarness.throughGuide());

        click(on(main, R.id.ivGift));
        // The gifts come from the seed: 林清 with x1, 周远 with x2, and a message.
        assertTrue(texts(dialogView(main, R.id.flGiftContainer)).containsAll(Arrays.asList("林清", "x1", "周远", "x2", "举杯邀明月")));
        // A turn of the screen keeps the list the dialog held.
        assertTrue(texts(dialogView(AppHarness.turn(main), R.id.flGiftContainer)).containsAll(Arrays.asList("林清", "周远")));
    }

    @Test
    public void navigateToTheGrave() {
        MainActivity main = memo(AppHarness.throughGuide());
        click(on(main, R.id.ivAddress));
        // The address dialog shows the grave's address.
        assertTrue(texts(dialogView(main, R.id.tvAddress)).contains("安徽省马鞍山市当涂县青山李白墓园"));

        click(dialogView(main, R.id.llNavigate));
        // The dialog opened by the navigate button is confirmed before the map app starts.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent map = shadowOf(main).getNextStartedActivity();
        // The map intent's URI carries the grave's coordinates with six decimals.
        assertTrue(map.getDataString().startsWith("baidumap://map/direction?destination=latlng:31.550000,118.490000"));
    }

    @Test
    public void graveWithoutAnAddress() {
        MainActivity main = AppHarness.throughGuide();
        // 杜甫's memorial is opened from today's hot list; it has no address, so navigating only
        // shows a toast.
        tap(main.findViewById(R.id.rvTodayHot), "杜甫纪念馆");
        click(on(main, R.id.llMemory));
        click(on(main, R.id.ivAddress));

        click(dialogView(main, R.id.llNavigate));
        assertEquals("暂无详细地址", toast());
    }
}
