/*
 * Robolectric tests drive MainActivity through AppHarness against one test server, started once
 * for the class, covering the will, anniversary reminder and link work screens. Each test gets
 * past the guide, signs in, opens a list under the life section, fills a form, presses save and
 * checks the toast text and then the list's texts. Friends are made over HTTP before any picker
 * opens: the signed-in user posts an apply, and the other user answers with a confirm sent under
 * their own session. The will tests also mark the cached user as validated, since the will list
 * refuses an unvalidated user.
 */
package com.gallabex.park.pages.life;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.tapInDialog;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.topPage;
import static com.gallabex.park.pages.life.MemorialJobsTest.addPhoto;
import static com.gallabex.park.pages.life.MemorialJobsTest.find;
import static com.gallabex.park.pages.life.MemorialJobsTest.pickItems;
import static com.gallabex.park.pages.life.MemorialJobsTest.post;
import static com.gallabex.park.pages.life.MemorialJobsTest.press;
import static com.gallabex.park.pages.life.MemorialJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.chaychan.library.BottomBarLayout;
import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.pages.my.FriendJobsTest;
import com.gallabex.park.utils.CacheUtil;
import com.yc.framework.android.core.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** My will, anniversary reminders, and link works. */
@RunWith(RobolectricTestRunner.class)
public class WillRemindLinkJobsTest {
    /**
     * Set anew by every test from throughGuide, so no test depends on the activity of another.
     */
    private MainActivity main;

    /**
     * Runs once per class; later AppHarness.server() calls reach the same server for newUser and
     * session.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void myWillViewAddEditChoosingHelpersAndBeneficiaries() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        // A phone number unique to the signed-in user: for userId 5 it is "138" + 20000005, that
        // is "13820000005".
        JsonObject kin = AppHarness.server().newUser("138" + (20000000 + me.get("userId").getAsLong()), "abc123");
        post("user/relations/apply", "{\"relationUserId\":" + kin.get("userId") + "}");
        // The confirm goes out under the kin's own session and names the signed-in user, answering
        // the apply just posted.
        post(AppHarness.server().session(kin), "user/relations/confirm", "{\"relationUserId\":" + me.get("userId") + "}");
        find(main, R.id.rlLife, R.id.rvMyWill);
        // The first open happens before validation, so it must only produce the real-name
        // verification toast.
        assertEquals("请先进行实名认证", toast());
        me.addProperty("validated", 1);
        // The validated flag is set on the JSON and written into the cache, so the next find
        // reaches the will list.
        CacheUtil.updateUser(new Gson().fromJson(me, User.class));
        View will = find(main, R.id.rlLife, R.id.rvMyWill);
        tap(will, "添加");
        View page = topPage(main);
        ((EditText) page.findViewById(R.id.etTitle)).setText("遗嘱");
        ((EditText) page.findViewById(R.id.etContent)).setText("房屋留给子女。");
        press(page, R.id.tvSave);
        // Title and content alone are not enough; a save without a photo is refused.
        assertEquals("请上传照片", toast());
        addPhoto(main, page.findViewById(R.id.bgaSortableNinePhotoLayout));
        String name = kin.get("nickname").getAsString();
        // The helper and beneficiary pickers go through the same steps: adding with nothing picked
        // is refused, then the kin's nickname is tapped and added.
        for (int id : new int[]{R.id.ivAddHelper, R.id.ivAddProfitor}) {
            press(page, id);
            press(topPage(main), R.id.tvAdd);
            assertEquals("请选择亲友", toast());
            tap(topPage(main), name);
            press(topPage(main), R.id.tvAdd);
        }
        press(page, R.id.tvSave);
        assertEquals("添加成功", toast());
        // The card's exact text order, with the edit date taken from today's clock.
        assertEquals(Arrays.asList("我的遗嘱", "遗嘱", "最后编辑:" + DateUtils.format(new Date(), "yyyy-MM-dd"), "房屋留给子女。", "协助人", name, "受益人", name, "编辑"), texts(will));
        tap(will, "编辑");
        page = topPage(main);
        ((EditText) page.findViewById(R.id.etContent)).setText("房屋留给长子。");
        press(page, R.id.tvSave);
        assertEquals("编辑成功", toast());
        assertTrue(texts(will).contains("房屋留给长子。"));
    }

    @Test
    public void theFriendPickerScrollsWhileAPullRefreshesIt() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        me.addProperty("validated", 1);
        CacheUtil.updateUser(new Gson().fromJson(me, User.class));
        String newest = null;
        // Ten friends, so that the picker list is long enough to scroll.
        for (int i = 0; i < 10; i++) {
            // Numbers stay distinct across users and loops: userId 3 with i = 9 gives 20000039, so
            // "13720000039"; newest keeps the last nickname made.
            JsonObject kin = AppHarness.server().newUser("137" + (20000000 + me.get("userId").getAsLong() * 10 + i), "abc123");
            post("user/relations/apply", "{\"relationUserId\":" + kin.get("userId") + "}");
            post(AppHarness.server().session(kin), "user/relations/confirm", "{\"relationUserId\":" + me.get("userId") + "}");
            newest = kin.get("nickname").getAsString();
        }
        tap(find(main, R.id.rlLife, R.id.rvMyWill), "添加");
        press(topPage(main), R.id.ivAddHelper);
        View picker = topPage(main);
        FriendJobsTest.scrollWhilePulling(picker);
        // After scrolling during a pull refresh, the friend added last must still appear in the
        // picker.
        assertTrue(texts(picker).contains(newest));
    }

    @Test
    public void anniversaryRemindersListAddEditDelete() {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        View list = find(main, R.id.rlLife, R.id.rvReminder);
        press(list, R.id.tvAdd);
        View page = topPage(main);
        press(page, R.id.tvOk);
        // Saving with no event name is refused before any other field is checked.
        assertEquals("请输入纪念时间名称", toast());
        ((EditText) page.findViewById(R.id.etEventName)).setText("母亲生日");
        press(page, R.id.rlRemindDate);
        Calendar day = Calendar.getInstance();
        // The date is set ten days ahead, which is what the list's countdown text of ten days
        // checks.
        day.add(Calendar.DAY_OF_MONTH, 10);
        AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tapInDialog("确定");
        // The remaining pickers keep their defaults; each is opened and confirmed only so the form
        // has a value.
        for (int id : new int[]{R.id.rlRemindTime, R.id.rlDateType, R.id.rlRemindType, R.id.rlRepeatType}) {
            press(page, id);
            tapInDialog("确定");
        }
        press(page, R.id.tvOk);
        assertEquals("添加成功", toast());
        assertTrue(texts(list).containsAll(Arrays.asList("母亲生日", "倒计时：10天")));
        tap(list, "母亲生日");
        page = topPage(main);
        // The edit page must show the calendar kind and the same date that was picked.
        assertTrue(texts(page).containsAll(Arrays.asList("编辑提醒", "公历", DateUtils.format(day.getTime(), "yyyy-MM-dd"))));
        ((EditText) page.findViewById(R.id.etRemark)).setText("买蛋糕");
        press(page, R.id.tvOk);
        assertEquals("编辑成功", toast());
        assertTrue(texts(list).contains("买蛋糕"));
        // Deletion goes through the row's right-hand control and a confirming dialog.
        press(row(list, "母亲生日"), R.id.right);
        tapInDialog("删除");
        assertFalse(texts(list).contains("母亲生日"));
    }

    @Test
    public void linkWorksAddFromBrowseListEditDelete() {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        BottomBarLayout bar = main.findViewById(R.id.bottomBar);
        // Bottom bar child 2 is the tab whose page holds the plus button.
        click(bar.getChildAt(2));
        press(topPage(main), R.id.llPlus);
        View page = topPage(main);
        ((EditText) page.findViewById(R.id.etTitle)).setText("将进酒 朗诵");
        press(page, R.id.tvSave);
        // A title without a link is refused.
        assertEquals("请输入链接", toast());
        ((EditText) page.findViewById(R.id.etLink)).setText("https://video.example.com/jiangjinjiu");
        press(page, R.id.rlMemorial);
        // The memorial is picked by its shown name on the page that opens.
        tap(topPage(main), "李白");
        press(page, R.id.tvSave);
        assertEquals("添加成功", toast());
        View list = find(main, R.id.rlLife, R.id.rvLinkWork);
        assertTrue(texts(list).containsAll(Arrays.asList("将进酒 朗诵", "记忆馆：李白纪念馆")));
        tap(list, "将进酒 朗诵");
        page = topPage(main);
        ((EditText) page.findViewById(R.id.etTitle)).setText("将进酒");
        press(page, R.id.tvSave);
        assertEquals("修改成功", toast());
        // The row is found by the edited title, so this also checks that the edit reached the
        // list.
        press(row(list, "将进酒"), R.id.right);
        tapInDialog("删除");
        assertEquals("删除成功", toast());
        assertFalse(texts(list).contains("将进酒"));
    }

    @Test
    public void viewALinkWorkShareAndReportIt() {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        // The memorial is reached from the today hot list, then its link tab.
        tap(main.findViewById(R.id.rvTodayHot), "李白纪念馆");
        View memorial = topPage(main);
        tap(memorial, "外链");
        tap(memorial, "静夜思 朗诵");
        View page = topPage(main);
        // The opened page's WebView must load the link stored for that work.
        assertEquals("https://video.example.com/jingyesi", AppHarness.find(page, WebView.class).getUrl());
        press(page, R.id.ivShare);
        pickItems("微信");
        assertEquals("分享成功", toast());
        press(page, R.id.ivReport);
        tapInDialog("提交");
        // Submitting a report with no type picked is refused; choosing a type lets the second
        // submit pass.
        assertEquals("请选择举报类型", toast());
        tapInDialog("广告");
        tapInDialog("提交");
        assertEquals("举报成功", toast());
    }
}
