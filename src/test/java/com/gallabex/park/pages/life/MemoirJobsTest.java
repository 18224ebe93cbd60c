/*
 * Robolectric tests covering a memorial's life-story chapters, browsing and searching memoirs and
 * family trees, paying to read chapters, memoir comments, and writing and managing the user's own
 * memoirs and chapters. Data setup and view actions come from MemorialJobsTest's static helpers.
 * memorial and post create records over HTTP, find reaches rows under the FIND tab, press and row
 * tap shown views, and addPhoto fills picture grids. Each test builds its own activity through the
 * guide and signs in where needed. Memo balances are set on the account JsonObject from signIn and
 * read back after a charge.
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
import static com.gallabex.park.pages.life.MemorialJobsTest.memorial;
import static com.gallabex.park.pages.life.MemorialJobsTest.post;
import static com.gallabex.park.pages.life.MemorialJobsTest.press;
import static com.gallabex.park.pages.life.MemorialJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.model.User;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.utils.CacheUtil;
import com.gallabex.park.widget.SearchView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/** Life-story chapters, memoirs to browse, read and comment on, and my own memoirs and their chapters. */
@RunWith(RobolectricTestRunner.class)
public class MemoirJobsTest {
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void lifeStoryChaptersListAddViewEditDelete() throws IOException {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        memorial(1);
        // memorial(1) gives the user a memorial of their own, whose llLife control on the My Life
        // page leads to its chapter list.
        press(find(main, R.id.rlLife, R.id.rvMyLife), R.id.llLife);
        press(topPage(main), R.id.tvAdd);
        View page = topPage(main);
        press(page, R.id.tvSave);
        // Saving with no title is refused before anything else.
        assertEquals("请输入生平章节标题", toast());
        ((EditText) page.findViewById(R.id.etChapterName)).setText("童年");
        ((EditText) page.findViewById(R.id.etChapterContent)).setText("生于福州。");
        press(page, R.id.tvSave);
        assertEquals("添加成功", toast());
        tap(topPage(main), "童年");
        assertTrue(texts(topPage(main)).contains("生于福州。"));
        press(topPage(main), R.id.tvEdit);
        ((EditText) topPage(main).findViewById(R.id.etChapterContent)).setText("生于福州鼓楼。");
        press(topPage(main), R.id.tvSave);
        assertEquals("修改成功", toast());
        assertTrue(texts(topPage(main)).contains("生于福州鼓楼。"));
        main.onBackPressed();
        settle();
        // Back on the list, the row's right-hand control opens a menu whose delete item is tapped.
        press(row(topPage(main), "童年"), R.id.right);
        tapInDialog("删除");
        assertEquals("删除成功", toast());
        assertFalse(texts(topPage(main)).contains("童年"));
    }

    @Test
    public void browseAndSearchMemoirsAndFamilyTrees() {
        main = AppHarness.throughGuide();
        press(topPage(main), R.id.ivWork);
        View page = topPage(main);
        assertEquals(Arrays.asList("默认排序", "最热", "最新", "族谱"), texts(page.findViewById(R.id.xTabLayout)));
        // Unfiltered, the list shows both a memoir and a family tree.
        assertTrue(texts(page).containsAll(Arrays.asList("《诗仙传》", "《林氏族谱》")));
        // Searching 诗仙 keeps 《诗仙传》 and drops 《林氏族谱》.
        search(page, "诗仙");
        assertTrue(texts(page).contains("《诗仙传》"));
        assertFalse(texts(page).contains("《林氏族谱》"));
        main.onBackPressed();
        settle();
        AppHarness.signIn();
        press(topPage(main), R.id.rlFamily);
        // The page opens on its 族谱 tab.
        ViewPager tabs = topPage(main).findViewById(R.id.vpContainer);
        // ViewPager pages are fragments, so the shown tab's view comes from TabAdapter.getItem at
        // the current index.
        page = ((TabAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem()).getView();
        assertTrue(texts(page).contains("《林氏族谱》"));
        // Tapping the 李氏 filter swaps the list to that surname's trees.
        tap(page, "李氏");
        assertTrue(texts(page).contains("《陇西李氏族谱》"));
        assertFalse(texts(page).contains("《林氏族谱》"));
    }

    @Test
    public void readAMemoirsChaptersNextAndPreviousPayingFromTheWallet() {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        press(topPage(main), R.id.ivWork);
        tap(topPage(main), "《诗仙传》");
        View detail = topPage(main);
        assertTrue(texts(detail).containsAll(Arrays.asList("李白的一生", "仗剑出蜀", "免费", "长安三年", "2.00memo")));
        tap(detail, "长安三年");
        // A paid chapter needs real-name validation first; setting validated on the account and on
        // the cached User lets the next tap reach the payment dialog.
        assertEquals("请先进行实名认证", toast());
        me.addProperty("validated", 1);
        CacheUtil.updateUser(new Gson().fromJson(me, User.class));
        tap(detail, "长安三年");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该章节需要付费(2.00memo)才能阅读，是否继续？"));
        tapInDialog("继续");
        // The wallet holds no memo, so paying 2.00 is refused and the paid text does not show.
        assertEquals("可用memo不足", toast());
        assertFalse(texts(topPage(main)).contains("天宝元年，李白奉诏入京。"));
        main.onBackPressed();
        settle();
        tap(detail, "仗剑出蜀");
        View reader = topPage(main);
        assertTrue(texts(reader).contains("开元十三年，李白辞亲远游。"));
        // With 5 memo, stepping from the free chapter to the paid one shows its text and leaves 5
        // − 2 = 3.
        me.addProperty("totalMemoCount", 5);
        press(reader, R.id.llNext);
        assertTrue(texts(reader).contains("天宝元年，李白奉诏入京。"));
        assertEquals(3, me.get("totalMemoCount").getAsDouble(), 0.001);
        press(reader, R.id.llNext);
        // Past the last chapter only a toast appears; the following llPre landing on the first
        // chapter shows the reader stayed on the second.
        assertEquals("已经是最后一章", toast());
        press(reader, R.id.llPre);
        assertTrue(texts(reader).contains("开元十三年，李白辞亲远游。"));
    }

    @Test
    public void memoirCommentsListAddDelete() {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        press(topPage(main), R.id.ivWork);
        tap(topPage(main), "《诗仙传》");
        press(topPage(main), R.id.ivComment);
        View page = topPage(main);
        assertTrue(texts(page).containsAll(Arrays.asList("读罢长叹。", "谪仙人，千古一人。")));
        press(page, R.id.tvAdd);
        // Sending an empty comment from the dialog is refused.
        tapInDialog("发送");
        assertEquals("请输入留言内容", toast());
        ((EditText) AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText("举杯邀明月");
        tapInDialog("发送");
        assertEquals("留言成功", toast());
        press(row(page, "举杯邀明月"), R.id.right);
        tapInDialog("删除");
        assertEquals("删除成功", toast());
        assertFalse(texts(page).contains("举杯邀明月"));
        // Another's comment is theirs or the writer's to delete.
        press(row(page, "读罢长叹。"), R.id.right);
        tapInDialog("删除");
        assertEquals("无权删除该留言", toast());
    }

    @Test
    public void manageMyMemoirsListDelete() throws IOException {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        memoir("我的回忆");
        View page = find(main, R.id.rlLife, R.id.rvMemoirsManage);
        // memoir() sent publicTime 2020-1-1 00:00:00; the list shows it as 2020-01-01.
        assertTrue(texts(page).containsAll(Arrays.asList("我的回忆", "公开时间：2020-01-01")));
        press(row(page, "我的回忆"), R.id.right);
        tapInDialog("删除");
        assertEquals("删除成功", toast());
        assertFalse(texts(page).contains("我的回忆"));
    }

    @Test
    public void writeAndEditAMemoir() throws IOException {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        press(find(main, R.id.rlLife, R.id.rvMemoirsManage), R.id.tvAdd);
        View page = topPage(main);
        press(page, R.id.tvSave);
        assertEquals("请输入作品名称", toast());
        ((EditText) page.findViewById(R.id.etName)).setText("父亲");
        // Checks the 500-character cap on the content box before the real text replaces it.
        typePastTheLimit(page, R.id.etContent);
        ((EditText) page.findViewById(R.id.etContent)).setText("父亲的一生");
        // The cover goes through both the picker and the cropper.
        addPhoto(main, page.findViewById(R.id.bgaPhotoLayoutAvatar));
        press(page, R.id.rlMemorial);
        tap(topPage(main), "李白");
        press(page, R.id.rlPriceType);
        // Accepts the price-type dialog's preset choice.
        tapInDialog("确定");
        press(page, R.id.tvSave);
        assertEquals("新增成功", toast());
        tap(topPage(main), "父亲");
        press(topPage(main), R.id.tvEdit);
        page = topPage(main);
        assertTrue(texts(page).containsAll(Arrays.asList("父亲的一生", "李白", "memo")));
        // The cropped cover was uploaded; the edit page shows it from the server.
        assertTrue(((BGASortableNinePhotoLayout) page.findViewById(R.id.bgaPhotoLayoutAvatar)).getData().get(0).contains("/upload/"));
        ((EditText) page.findViewById(R.id.etName)).setText("我的父亲");
        press(page, R.id.tvSave);
        assertEquals("修改成功", toast());
        main.onBackPressed();
        settle();
        assertTrue(texts(topPage(main)).contains("我的父亲"));
    }

    @Test
    public void writeEditAndDeleteAChapter() throws IOException {
        main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        memoir("我的回忆");
        tap(find(main, R.id.rlLife, R.id.rvMemoirsManage), "我的回忆");
        View detail = topPage(main);
        press(detail, R.id.tvAdd);
        View page = topPage(main);
        press(page, R.id.tvSave);
        assertEquals("请输入章节名称", toast());
        ((EditText) page.findViewById(R.id.etChapterName)).setText("少年");
        typePastTheLimit(page, R.id.etChapterContent);
        ((EditText) page.findViewById(R.id.etChapterContent)).setText("少年时读书。");
        press(page, R.id.rlPriceType);
        tapInDialog("确定");
        press(page, R.id.rlMemorial);
        // Binding a memorial to a chapter costs 1 memo, and the app asks before the memorial list
        // opens.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("每绑定1个记忆馆需要消耗1memo，是否继续？"));
        tapInDialog("确定");
        tap(topPage(main), "李白");
        // tvOK confirms the chosen memorial.
        press(topPage(main), R.id.tvOK);
        press(page, R.id.tvSave);
        // The cost is charged on save: with no memo the save is refused; with 5 memo it succeeds
        // and leaves 5 − 1 = 4.
        assertEquals("可用memo不足", toast());
        me.addProperty("totalMemoCount", 5);
        press(page, R.id.tvSave);
        assertEquals("新增成功", toast());
        assertEquals(4, me.get("totalMemoCount").getAsDouble(), 0.001);
        tap(detail, "少年");
        // The chapter detail shows the bound memorial's name and the content.
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("李白记忆馆", "少年时读书。")));
        press(topPage(main), R.id.tvEdit);
        page = topPage(main);
        ((EditText) page.findViewById(R.id.etChapterName)).setText("少年游");
        press(page, R.id.tvSave);
        assertEquals("修改成功", toast());
        main.onBackPressed();
        settle();
        press(row(detail, "少年游"), R.id.right);
        tapInDialog("删除");
        assertEquals("删除成功", toast());
        assertFalse(texts(detail).contains("少年游"));
    }

    /** A memoir of the signed-in user's, written as the app adds one. */
    static void memoir(String name) throws IOException {
        // Posts the same JSON fields as the app's add request: type 1, price 0, bound to memorial
        // 100, with a fixed public time.
        post("memoir/add", "{\"memoirType\":1,\"memoirName\":\"" + name + "\",\"description\":\"回忆\",\"price\":0.0,\"avatar\":\"a.jpg\","
                + "\"memorialId\":100,\"priceType\":1,\"publicTime\":\"2020-1-1 00:00:00\"}");
    }

    static void search(View page, String keyword) {
        // Sets the keyword in SearchView's inner EditText and fires the IME search action, as the
        // keyboard's search key would, then settles so the filtered list is laid out.
        SearchView searchView = page.findViewById(R.id.searchView);
        searchView.getEtSearch().setText(keyword);
        searchView.getEtSearch().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Types a 501st character at the end of a full box: the box keeps 500 and its counter says so. */
    private static void typePastTheLimit(View page, int box) {
        EditText content = page.findViewById(box);
        // new char[500] holds 500 NUL chars; replace turns each one into 字, which fills the box.
        content.setText(new String(new char[500]).replace('\0', '字'));
        // The caret goes to the end, so append adds a 501st character there, which the box must
        // drop.
        content.setSelection(500);
        content.append("多");
        assertEquals(500, content.length());
        assertEquals("500/500", ((TextView) page.findViewById(R.id.tvTextCount)).getText().toString());
    }
}
