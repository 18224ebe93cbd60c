/*
 * Robolectric tests that open a memorial page from the PARK home's today's-hot list and drive its
 * buttons and tabs. A harness server is started once for the class. Each test then builds a fresh
 * MainActivity past the guide and signs in when the action needs a user. It reaches 李白's page
 * through libai, or taps another memorial itself. The tab helper switches the top page's tab bar
 * and returns the shown fragment's view, so tab checks read only that view. Results are checked
 * through toasts, dialogs, visible texts and the signed-in user's JSON.
 */
package com.gallabex.park.pages.park;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.dialogView;
import static com.gallabex.park.AppHarness.on;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.pages.life.MemoirDetailFragment;
import com.gallabex.park.pages.life.link.LinkWorkDetailFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class MemorialPageJobsTest {
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** PARK → today's hot → 李白's page. */
    static MainActivity libai(MainActivity main) {
        // The list is looked up on the activity itself, so the PARK home must be on screen; the
        // same activity comes back so calls can be chained.
        tap(main.findViewById(R.id.rvTodayHot), "李白纪念馆");
        return main;
    }

    /**
     * No one is signed in here; tests that need a user sign in first and then call the
     * one-argument form on their own activity.
     */
    static MainActivity libai() {
        return libai(AppHarness.throughGuide());
    }

    /** A tab of the memorial page on top, picked by its title. */
    public static View tab(MainActivity main, String title) {
        // The title is tapped on the top page's tab layout. The pager's TabAdapter is then asked
        // for the current item, and that fragment's root view is returned; another adapter type
        // makes the cast fail.
        tap(topPage(main).findViewById(R.id.xTabLayout), title);
        ViewPager pager = topPage(main).findViewById(R.id.vpContainer);
        return ((TabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void todaysHotOpensTheMemorialPage() {
        MainActivity main = libai();

        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("李白", "ID: 100", "李白纪念馆", "生平", "留言", "管理")));
    }

    @Test
    public void followThenUnfollow() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        libai(main);

        // llFollow toggles. The first click follows, relabels to 已关注 and puts 100, the page's ID,
        // first in the user's follows array; the second click unfollows and leaves that array
        // empty.
        click(on(main, R.id.llFollow));
        assertEquals("关注成功", toast());
        assertEquals("已关注", ((TextView) on(main, R.id.tvFollow)).getText().toString());
        assertEquals(100, user.getAsJsonArray("follows").get(0).getAsInt());

        click(on(main, R.id.llFollow));
        assertEquals("取消成功", toast());
        assertEquals("关注", ((TextView) on(main, R.id.tvFollow)).getText().toString());
        assertEquals(0, user.getAsJsonArray("follows").size());
    }

    @Test
    public void reportNeedsAType() {
        MainActivity main = AppHarness.throughGuide();
        AppHarness.signIn();
        libai(main);
        click(on(main, R.id.ivRight));

        // Submitting before any type is picked is refused with a toast; after 谣言 is tapped in the
        // dialog's list, the same button goes through.
        click(dialogView(main, R.id.tvSubmit));
        assertEquals("请选择举报类型", toast());

        tap(dialogView(main, R.id.rvList), "谣言");
        click(dialogView(main, R.id.tvSubmit));
        assertEquals("举报成功", toast());
    }

    @Test
    public void shareToWeChat() {
        MainActivity main = libai();
        click(on(main, R.id.ivShare));

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is the newest AlertDialog; this test takes its first item to be WeChat,
        // and success shows as a toast.
        shadowOf(board).clickOnItem(0);
        assertEquals("分享成功", toast());
    }

    /** The gallery: Robolectric's legacy graphics builds no ImageDecoder on SDK 35 to read the file, BitmapFactory does. */
    @Implements(MediaStore.Images.Media.class)
    public static class Gallery {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Only the path overload is replaced: the file is decoded here, and the Bitmap
            // overload, left unshadowed, does the insert.
            return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
        }
    }

    @Test
    @Config(shadows = Gallery.class)
    public void qrCodeShowsAndSaves() {
        // A device with its storage mounted, the all-files permission granted.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = libai();
        // The page button opens a dialog holding a view with the same ivQrCode id, so the drawable
        // is read through dialogView.
        click(on(main, R.id.ivQrCode));
        assertTrue(((ImageView) dialogView(main, R.id.ivQrCode)).getDrawable() instanceof BitmapDrawable);

        click(dialogView(main, R.id.rlDownload));
        assertEquals("保存成功", toast());
        // The newest broadcast intent is taken to carry the saved file: its data URI's path must
        // name a file in a folder called DCIM that BitmapFactory can decode. With no broadcasts,
        // get(-1) throws.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        File saved = new File(broadcasts.get(broadcasts.size() - 1).getData().getPath());
        assertEquals(Environment.DIRECTORY_DCIM, saved.getParentFile().getName());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()) != null);
    }

    @Test
    public void albumPhotoOpensThePreview() {
        MainActivity main = libai();
        RecyclerView album = on(main, R.id.rvRelation);
        // Clicking the album's first child starts the preview; 1/2 means the first of two photos
        // is showing.
        click(album.getChildAt(0));

        BGAPhotoPreviewActivity preview = AppHarness.next(main, BGAPhotoPreviewActivity.class);
        assertTrue(texts(preview.getWindow().getDecorView()).contains("1/2"));
    }

    @Test
    public void lifeStoryShowsTheChapters() {
        MainActivity main = libai();
        WebView web = AppHarness.find(tab(main, "生平"), WebView.class);

        // The life story reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // recorded call holds the HTML.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("仗剑去国") && html.contains("奉诏入京"));
    }

    @Test
    public void commentsCopyAndHide() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject user = AppHarness.signIn();
        // The 3 matches the cost the confirm dialog states, and the bag is expected to be empty
        // once the message is hidden.
        AppHarness.bag(user, 11, 1, "白菊花束", 3);
        libai(main);
        View comments = tab(main, "留言");
        assertTrue(texts(comments).containsAll(Arrays.asList("林清", "床前明月光", "周远", "举杯邀明月")));

        View content = AppHarness.withText(comments, "床前明月光");
        // A long press on the message text copies it, names its author 林清 in the toast and leaves
        // the text as the clipboard's first item.
        content.performLongClick();
        assertEquals("已复制林清的留言", toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("床前明月光", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View row = content;
        // Climbs from the text through its parents to the first one holding ivClear, that
        // message's row; if no ancestor holds one, the climb ends in an exception rather than a
        // match.
        while (row.findViewById(R.id.ivClear) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.ivClear));
        // The hide confirmation is the newest plain Dialog, read through its window's decor view;
        // 确定 there hides the message and spends the gifts.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(confirm).contains("屏蔽该留言需要3个白菊花束，是否继续？"));
        tap(confirm, "确定");
        assertFalse(texts(comments).contains("床前明月光"));
        assertEquals(0, user.getAsJsonArray("bag").size());
    }

    @Test
    public void worksOpenTheMemoir() {
        MainActivity main = libai();

        View works = tab(main, "作品");
        assertTrue(texts(works).contains("蜀道难"));
        tap(works, "诗仙传");
        // The memoir opens as a fragment tagged with its class name; if it was never added,
        // findFragmentByTag gives null and the test fails on isVisible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MemoirDetailFragment.class.getName()).isVisible());
    }

    @Test
    public void linksOpenTheWebPage() {
        MainActivity main = libai();

        View links = tab(main, "外链");
        assertTrue(texts(links).contains("早发白帝城 吟诵"));
        tap(links, "静夜思 朗诵");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(LinkWorkDetailFragment.class.getName()).isVisible());
    }

    @Test
    public void relationOpensTheRelatedMemorial() {
        MainActivity main = libai();

        View relations = tab(main, "关系");
        assertTrue(texts(relations).contains("苏轼"));
        // The top page then becomes 杜甫's memorial, ID 101, while 苏轼 only needs to be listed.
        tap(relations, "杜甫");
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("杜甫纪念馆", "ID: 101")));
    }

    @Test
    public void tradeRecordsList() {
        MainActivity main = libai();

        List<String> trades = texts(tab(main, "管理"));
        // The whole text list is the failure message, so a miss shows everything the tab rendered.
        assertTrue(trades.toString(), trades.containsAll(Arrays.asList("交易成功", "卖出方: 林清", "买入方: 周远", "交易中", "卖出方: 周远")));
    }

    /** The server's refusals show as toasts: following needs a login, hiding a message needs the gifts. */
    @Test
    public void refusalsShowTheServersMessage() {
        MainActivity main = libai();

        click(on(main, R.id.llFollow));
        assertEquals("请先登录", toast());
        assertEquals("关注", ((TextView) on(main, R.id.tvFollow)).getText().toString());

        // Signed in now but with nothing put in the bag, unlike commentsCopyAndHide, so hiding the
        // first message is refused after 确定.
        AppHarness.signIn();
        View comments = tab(main, "留言");
        click(((RecyclerView) comments.findViewById(R.id.rvList)).getChildAt(0).findViewById(R.id.ivClear));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("背包中的礼物不足", toast());
    }

    /** Hidden works and memorials behind a page's tabs give their toasts. */
    @Test
    public void hiddenWorkAndRelationGiveToasts() {
        MainActivity main = AppHarness.throughGuide();
        // This memorial is opened straight from today's hot rather than through libai; each tab
        // call taps its title again before reading the view.
        tap(main.findViewById(R.id.rvTodayHot), "林觉民纪念馆");

        tap(tab(main, "作品"), "与妻书");
        assertEquals("此作品暂未公开", toast());
        tap(tab(main, "关系"), "林阿婆");
        assertEquals("此记忆馆暂未开放", toast());
    }
}
