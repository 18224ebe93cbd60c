/*
 * Exercises the MY tab's social flows against the harness server: friend requests, invite sharing
 * and invitees, and relations between memorials. Other people's actions go through fromTheirPhone,
 * which posts JSON straight to the server under that person's session token, so the app sees them
 * only when it loads its lists. row finds a list row by its text and search runs a search box.
 * scrollWhilePulling scrolls a list while its pull-to-refresh reload is still waiting for an
 * answer. The view and phone helpers come from AccountJobsTest.
 */
package com.gallabex.park.pages.my;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.server;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static com.gallabex.park.pages.my.AccountJobsTest.answer;
import static com.gallabex.park.pages.my.AccountJobsTest.myTab;
import static com.gallabex.park.pages.my.AccountJobsTest.newPhone;
import static com.gallabex.park.pages.my.AccountJobsTest.shown;
import static com.gallabex.park.pages.my.AccountJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.pages.park.MemorialPageJobsTest;
import com.gallabex.park.widget.SearchView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.xsnow.http.config.HttpGlobalConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    @BeforeClass
    public static void startServer() {
        // Called once before the tests only so the harness server is up; the result is not kept.
        AppHarness.server();
    }

    /** What another person's phone asks the server, signed in as them; gives the answer's data. */
    static JsonObject fromTheirPhone(JsonObject user, String path, String json) throws IOException {
        // The URL is the base URL system property named by HttpGlobalConfig with path appended as
        // it is. The token header carries the session the server gives user, so the request acts
        // as that person.
        Request request = new Request.Builder().url(System.getProperty(HttpGlobalConfig.BASE_URL_PROPERTY) + path)
                .header("token", server().session(user))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // execute is synchronous, so the other person's action is done before the test goes on;
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any answer whose status is not 1 fails the test, with the whole answer as the
            // message; otherwise the whole answer object is returned.
            assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
            return answer;
        }
    }

    /** The list row under root that shows the text, or null. */
    static View row(View root, String text) {
        // A row is a direct child of a RecyclerView whose text contains the target. This is
        // checked before descending, so the whole row is returned rather than the TextView inside
        // it.
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            // A view that is not shown has its children skipped, so rows on a hidden page under
            // the same root cannot match.
            View found = root.isShown() ? row(((ViewGroup) root).getChildAt(i), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void search(View page, String keyword) {
        SearchView searchView = (SearchView) shown(page, R.id.searchView);
        searchView.getEtSearch().setText(keyword);
        // After the text is set, the search is started by the editor's search action, as the
        // keyboard's search key would; settle lets the results load.
        searchView.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static String name(JsonObject user) {
        return user.get("nickname").getAsString();
    }

    @Test
    public void addAFriendByPhoneOrId() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        JsonObject other = server().newUser(newPhone(), "abc12345");
        tap(myTab(main), R.id.llRelation);
        View friends = topPage(main);
        // A new account starts with an empty friends list.
        assertTrue(texts(friends).contains("暂时没有数据"));
        tap(friends, R.id.tvAdd);
        View add = topPage(main);
        // A number that no account has gives an empty result.
        search(add, "19999999999");
        assertTrue(texts(add).contains("暂时没有数据"));
        search(add, other.get("cellphone").getAsString());
        // tap searches under the found row, so it hits that row's own add button.
        tap(row(add, name(other)), R.id.tvAdd);
        assertEquals("请求发送成功", toast());

        // After the request, the top page lists it among the sent requests under the other
        // person's name.
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("我发起的申请", name(other))));
        tap(topPage(main), R.id.tvAdd);
        // Searching by userId finds the same person, and a second request is refused because one
        // already exists.
        search(topPage(main), other.get("userId").getAsString());
        tap(row(topPage(main), name(other)), R.id.tvAdd);
        assertEquals("已申请或已是亲友", toast());
    }

    @Test
    public void acceptOneFriendRequestAndRejectAnother() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        JsonObject friend = server().newUser(newPhone(), "abc12345");
        JsonObject stranger = server().newUser(newPhone(), "abc12345");
        for (JsonObject asker : new JsonObject[]{friend, stranger}) {
            // Both people apply to me directly through the server before the list is opened;
            // userId is put into the JSON as its JsonElement text.
            fromTheirPhone(asker, "user/relations/apply", "{\"relationUserId\":" + me.get("userId") + "}");
        }
        tap(myTab(main), R.id.llRelation);
        View friends = topPage(main);
        assertTrue(texts(friends).containsAll(Arrays.asList("亲友申请", name(friend), name(stranger))));
        // Each row has its own accept and reject buttons, and each one asks for confirmation in a
        // dialog.
        tap(row(friends, name(friend)), R.id.tvAccept);
        answer("确定");
        assertEquals("接受成功", toast());
        tap(row(friends, name(stranger)), R.id.tvReject);
        answer("确定");
        assertEquals("拒绝成功", toast());
        assertTrue(texts(friends).containsAll(Arrays.asList("我的亲友", name(friend))));
        // Only the accepted friend stays on the page; the rejected request is gone.
        assertFalse(texts(friends).contains(name(stranger)));

        // Going back to MY shows a relation count of 1: the accepted friend, not the rejected one.
        main.onBackPressed();
        settle();
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tvMyRelationCount)).getText().toString());
    }

    @Test
    public void theRequestsScrollWhileAPullRefreshesThem() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        // Twelve requests give the list rows to scroll through.
        for (int i = 0; i < 12; i++) {
            fromTheirPhone(server().newUser(newPhone(), "abc12345"), "user/relations/apply", "{\"relationUserId\":" + me.get("userId") + "}");
        }
        tap(myTab(main), R.id.llRelation);
        View friends = topPage(main);
        scrollWhilePulling(friends);
        assertTrue(texts(friends).contains("亲友申请"));
    }

    /** Pulls the page's list to refresh and scrolls it once the pull has asked for page 1 again, before the answer comes. */
    public static void scrollWhilePulling(View page) {
        RecyclerView list = page.findViewById(R.id.rvList);
        ((SmartRefreshLayout) page.findViewById(R.id.srLayout)).autoRefresh();
        // Runs main-looper tasks one at a time, at most 1000, until the adapter's data is empty,
        // taken as the point where the refresh has started over and its answer has not yet come.
        // If the data is already empty, no task runs; if it never empties, the loop stops after
        // 1000 tasks.
        for (int i = 0; i < 1000 && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The scroll happens while the list waits for page 1; settle then delivers the answer, and
        // callers check afterwards that the rows are back.
        list.scrollBy(0, 3000);
        settle();
    }

    /** A new person who signed up with the inviter's code. */
    static JsonObject invitedBy(JsonObject inviter) {
        JsonObject invitee = server().newUser(newPhone(), "abc12345");
        // The inviter's inviterCode is copied into the server's own record as invitedBy; the
        // invite counts and invitee lists are expected to follow from it.
        invitee.add("invitedBy", inviter.get("inviterCode"));
        return invitee;
    }

    @Test
    public void inviteFriendsByShareAndSaveTheInviteImage() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        // Two levels: one person invited by me, and one invited by that person; the page reports 2
        // invited, so both levels count.
        invitedBy(invitedBy(me));
        // The storage permission and an external directory give the image save somewhere to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        tap(myTab(main), R.id.rvSpread);
        View invite = topPage(main);
        assertTrue(texts(invite).containsAll(Arrays.asList("邀请码：" + me.get("inviterCode").getAsString(), "已成功邀请 2人")));
        tap(invite, R.id.llWechat);
        // Sharing shows a list dialog, and its first item is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享成功", toast());

        tap(invite, R.id.llQrCode);
        // The QR code opens in the photo preview activity, which has the save button.
        Activity preview = AppHarness.next(main, BGAPhotoPreviewActivity.class);
        click(AppHarness.withText(preview.getWindow().getDecorView(), "保存"));
        // The app's external DCIM folder must hold exactly one file, the saved image.
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath());
        assertEquals(1, saved.list().length);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到："));
    }

    @Test
    public void myInviteesCanBeCopiedAndAskedToBeFriends() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        JsonObject first = invitedBy(me);
        JsonObject second = invitedBy(first);
        tap(myTab(main), R.id.rvInvite);
        View invitees = topPage(main);
        // tvFirst shows 1 because only first was invited by me directly; second came through
        // first.
        assertEquals("1", ((TextView) shown(invitees, R.id.tvFirst)).getText().toString());
        tap(row(invitees, name(first)), R.id.ivCopy);
        assertEquals("已复制" + name(first) + "的手机号", toast());
        // The copy button puts the invitee's phone number on the clipboard.
        assertEquals(first.get("cellphone").getAsString(), ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        tap(row(invitees, name(first)), R.id.tvAdd);
        ((RecyclerView) shown(invitees, R.id.rvInvite)).scrollBy(0, 1000);
        settle();
        assertTrue(texts(row(invitees, name(second))).contains("id:" + second.get("userId") + "  二级邀请"));
        // The toast from the friend request made above is checked only after the scroll.
        assertEquals("请求发送成功", toast());
    }

    /** FIND → my life → the relation list of the memorial the person made. */
    static View myRelations(MainActivity main) {
        // The bottom bar's child at index 4 is the FIND entry as these tests use it.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        tap(main.findViewById(R.id.flContent), R.id.rvMyLife);
        tap(topPage(main), R.id.llRelation);
        return topPage(main);
    }

    static long memorialOf(JsonObject user, String name) throws IOException {
        // Creates a memorial as user and returns its id from the answer's data. name is inserted
        // into the JSON as it is, so it must not contain quotes; the memorial is named name
        // followed by 纪念馆.
        return fromTheirPhone(user, "memorial/myMemorial/edit", "{\"name\":\"" + name + "\",\"memorialName\":\"" + name
                + "纪念馆\",\"bornDate\":\"1950-01-01\"}").getAsJsonObject("data").get("memorialId").getAsLong();
    }

    @Test
    public void addARelationToAnotherMemorial() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        memorialOf(AppHarness.signIn(), "王大山");
        View relations = myRelations(main);
        tap(relations, R.id.tvAdd);
        View add = topPage(main);
        tap(add, R.id.tvAdd);
        // Adding with no name picked gives the choose-a-name toast; once a name is picked, an
        // empty relation gives the enter-relation toast.
        assertEquals("请选择记忆谱姓名", toast());
        tap(add, R.id.rlUser);
        // The name is picked on a search page; choosing its row returns to the add page with the
        // name filled in.
        search(topPage(main), "杜甫");
        click(row(topPage(main), "杜甫"));
        assertTrue(texts(add).contains("杜甫"));
        tap(add, R.id.tvAdd);
        assertEquals("请输入关系", toast());
        AccountJobsTest.type(add, R.id.etRelation, "师生");
        tap(add, R.id.tvAdd);
        assertEquals("添加成功", toast());
        // The new relation waits for the other side to confirm.
        assertTrue(texts(row(topPage(main), "杜甫")).containsAll(Arrays.asList("师生", "等待对方确认")));
        click(row(topPage(main), "杜甫"));
        // Opening the row shows that memorial's page, which the server gives ID 101.
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("杜甫纪念馆", "ID: 101")));
    }

    @Test
    public void acceptOneMemorialRelationAndRejectAnother() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        long mine = memorialOf(AppHarness.signIn(), "王小河");
        for (String name : new String[]{"张三", "李四"}) {
            JsonObject other = server().newUser(newPhone(), "abc12345");
            // Each other person makes their own memorial and asks to relate it to mine with the
            // relation 兄弟.
            fromTheirPhone(other, "memorial/relation/add", "{\"memorialId\":" + memorialOf(other, name)
                    + ",\"relationMemorialId\":" + mine + ",\"relation\":\"兄弟\"}");
        }
        View relations = myRelations(main);
        tap(row(relations, "张三"), R.id.tvAccept);
        answer("确定");
        assertEquals("接受成功", toast());
        tap(row(relations, "李四"), R.id.tvReject);
        answer("确定");
        assertEquals("拒绝成功", toast());
        // Both rows stay on the list: the accepted one shows 已关联 and the rejected one 未同意.
        assertTrue(texts(row(relations, "张三")).contains("已关联"));
        assertTrue(texts(row(relations, "李四")).contains("未同意"));
    }

    @Test
    public void aMemorialsRelationsScrollWhileAPullRefreshesThem() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        long mine = memorialOf(me, "王小河");
        // Eight other people each make a memorial and ask to relate it to mine.
        for (int i = 0; i < 8; i++) {
            JsonObject other = server().newUser(newPhone(), "abc12345");
            fromTheirPhone(other, "memorial/relation/add", "{\"memorialId\":" + memorialOf(other, "亲友" + i)
                    + ",\"relationMemorialId\":" + mine + ",\"relation\":\"兄弟\"}");
        }
        // My own session lists the requests on my memorial and agrees to each one, so every
        // relation is already linked when the page opens.
        for (JsonElement asked : fromTheirPhone(me, "memorial/relation/list", "{\"memorialId\":" + mine + "}").getAsJsonArray("data")) {
            fromTheirPhone(me, "memorial/relation/agree", "{\"relationId\":" + asked.getAsJsonObject().get("id") + "}");
        }
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        tap(main.findViewById(R.id.flContent), R.id.rvMyLife);
        // My memorial is opened from the my-life page by its name, and its relation tab is opened
        // there.
        AppHarness.tap(topPage(main), "王小河");
        View relations = MemorialPageJobsTest.tab(main, "关系");
        scrollWhilePulling(relations);
        // 亲友7 is the last of the eight made; finding it after the scroll and reload shows the
        // reload left the whole list in place.
        assertTrue(texts(relations).containsAll(Arrays.asList("亲友7", "已关联")));
    }
}
