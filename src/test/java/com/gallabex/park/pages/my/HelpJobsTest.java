/*
 * Checks the help page reached from MY: the questions the server returns, narrowing them with the
 * search box, and tickets, which need a signed-in person. A ticket goes through a list, a form
 * with an optional photo and a detail page. The view and search helpers come from AccountJobsTest
 * and FriendJobsTest, and the photo setup comes from ProfileJobsTest.
 */
package com.gallabex.park.pages.my;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static com.gallabex.park.pages.my.AccountJobsTest.myTab;
import static com.gallabex.park.pages.my.AccountJobsTest.shown;
import static com.gallabex.park.pages.my.AccountJobsTest.tap;
import static com.gallabex.park.pages.my.AccountJobsTest.type;
import static com.gallabex.park.pages.my.FriendJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {
    @BeforeClass
    public static void startServer() {
        // Called once before the tests only so the harness server is up.
        AppHarness.server();
    }

    @Test
    public void helpShowsTheServersQuestionsAndTicketsNeedALogin() {
        MainActivity main = AppHarness.throughGuide();
        tap(myTab(main), R.id.rvHelp);
        View help = topPage(main);
        assertTrue(texts(help).containsAll(Arrays.asList("如何创建纪念馆？", "在发现页点击创建纪念馆，按提示填写资料即可。", "什么是MEMO？")));
        // A keyword keeps the entries whose question or answer holds it; an empty one shows all again.
        FriendJobsTest.search(help, "资料");
        assertTrue(texts(help).contains("如何创建纪念馆？"));
        assertFalse(texts(help).contains("什么是MEMO？"));
        FriendJobsTest.search(help, "");
        assertTrue(texts(help).containsAll(Arrays.asList("如何创建纪念馆？", "什么是MEMO？")));
        // Without anyone signed in, the tickets button opens the login page instead.
        tap(help, R.id.tvAdd);
        assertTrue(texts(topPage(main)).contains("忘记密码"));
    }

    @Test
    public void submitATicketWithAPhotoAndViewIt() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        // The ProfileJobsTest photo setup runs before any page opens, so the picker can later
        // return me.png.
        ProfileJobsTest.allowCameraWithAPhoto();
        tap(myTab(main), R.id.rvHelp);
        tap(topPage(main), R.id.tvAdd);
        View tickets = topPage(main);
        assertTrue(texts(tickets).contains("暂时没有数据"));
        tap(tickets, R.id.tvAdd);
        View ticket = topPage(main);
        // An empty ticket is refused with the enter-content toast.
        tap(ticket, R.id.tvOk);
        assertEquals("请输入内容", toast());
        type(ticket, R.id.etContent, "无法登录");
        tap(ticket, R.id.tvOk);
        // tickets is the list page kept from before; it shows the new row once the form closes.
        click(row(tickets, "无法登录"));
        assertTrue(texts(topPage(main)).contains("无法登录"));
        // Back from the detail page to the ticket list.
        main.onBackPressed();
        AppHarness.settle();
        tap(tickets, R.id.tvAdd);
        ticket = topPage(main);
        RecyclerView photos = (RecyclerView) shown(ticket, R.id.bgaSortableNinePhotoLayout);
        // The last cell of the photo grid is the one that opens the picker.
        click(photos.getChildAt(photos.getChildCount() - 1));
        // me.png is picked, and the button confirms one chosen photo.
        ProfileJobsTest.answerScreen(main, "me.png", "确定(1)");
        type(ticket, R.id.etContent, "扫码后页面空白");
        tap(ticket, R.id.tvOk);
        assertEquals("提交成功", toast());

        click(row(tickets, "扫码后页面空白"));
        View detail = topPage(main);
        assertTrue(texts(detail).contains("扫码后页面空白"));
        // The detail shows exactly one photo, the one attached.
        assertEquals(1, ((RecyclerView) shown(detail, R.id.bgaSortableNinePhotoLayout)).getAdapter().getItemCount());
    }
}
