/*
 * Robolectric tests of the rows on the FIND tab, which is bottom-bar child 4. open starts each
 * test: it passes through the guide, signs in if asked, taps FIND and then one row, and returns
 * the page on top. The fields main and user carry that state into the test body and into firstPost
 * and pickPhoto. The account JsonObject from signIn is written to set balances and read back to
 * check money and bag after a purchase. Local helpers read dialogs and toasts and tap visible
 * texts the way a person would.
 */
package com.gallabex.park.pages.find;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.enums.NavigatorTab;
import com.gallabex.park.pages.MainActivity;
import com.gallabex.park.utils.CacheUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/** The FIND tab's jobs, each from the start. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    /**
     * Set by open when a test starts afresh; firstPost and pickPhoto act on this activity.
     */
    private MainActivity main;
    /**
     * The account that signIn returned; tests write balances into it and read money and bag back
     * after buying.
     */
    private JsonObject user;

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void mallSellsGoodsForTheWallet() {
        View mall = open(false, R.id.rvMall);
        tap(mall, "鲜花");
        tap(mall, "白菊花束");
        // Buying while signed out is refused; the same goods dialog is then used after signing in,
        // without reopening it.
        click(dialog().findViewById(R.id.tvBuy));
        assertEquals("请先登录", toast());

        user = AppHarness.signIn();
        // A balance of 60.0 is set on the account before buying, so the confirm dialog shows 60.00
        // available.
        user.addProperty("totalMoney", 60.0);
        tap(dialog(), "三束");
        click(dialog().findViewById(R.id.ivAdd));
        click(dialog().findViewById(R.id.tvBuy));
        assertTrue(String.join("", texts(dialog())).contains("可用余额60.00yuan"));
        tap(dialog(), "确定");
        assertEquals("购买成功", toast());
        // The purchase took 60.00 − 6.20 = 53.80 from the wallet.
        assertEquals(6.2, user.get("totalMoney").getAsDouble(), 0.001);
        // The goods' related memoir opens from its dialog.
        tap(mall, "白菊花束");
        // tvMore in the goods dialog opens the related memoir page.
        click(dialog().findViewById(R.id.tvMore));
        assertTrue(texts(topPage(main)).contains("李白的一生"));
    }

    @Test
    public void mallRefusesWhatTheWalletCannotPay() {
        View mall = open(true, R.id.rvMall);
        tap(mall, "长明灯");
        // Decreasing from the starting count leaves it at 1.
        click(dialog().findViewById(R.id.ivSub));
        assertEquals("1", ((TextView) dialog().findViewById(R.id.tvCount)).getText().toString());
        click(dialog().findViewById(R.id.tvBuy));
        assertTrue(texts(dialog()).contains("购买长明灯[一盏]要消耗5.00memo，是否继续？"));
        tap(dialog(), "确定");
        // Confirming with too little memo is refused, and no bag entry is created on the account.
        assertEquals("可用memo不足", toast());
        assertFalse(user.has("bag"));
    }

    @Test
    public void volunteersAreListed() {
        List<String> shown = texts(open(false, R.id.rvVolunteers));
        // Both certification state labels appear beside volunteer names.
        assertTrue(shown.containsAll(Arrays.asList("林清", "已认证", "周远", "未认证")));
    }

    @Test
    public void applyToBeAVolunteer() {
        click(open(true, R.id.rvVolunteers).findViewById(R.id.tvApply));
        View form = topPage(main);
        click(form.findViewById(R.id.tvSubmit));
        assertEquals("请输入姓名", toast());

        type(form, R.id.etName, "王五");
        click(form.findViewById(R.id.rlGender));
        // Accepts the gender picker's preset value; the birthday picker below is accepted the same
        // way.
        tap(dialog(), "确定");
        click(form.findViewById(R.id.rlBirthday));
        tap(dialog(), "确定");
        click(form.findViewById(R.id.rlHouseHold));
        // The household picker opens one list per level; each pass takes the first row and settles
        // so the next level shows, giving 北京市北京市东城区 after three levels.
        for (int level = 0; level < 3; level++) {
            ListView items = AppHarness.find(dialog(), ListView.class);
            items.performItemClick(items.getChildAt(0), 0, 0);
            settle();
        }
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.tvHouseHold)).getText().toString());
        type(form, R.id.etPhone, "13800000000");
        type(form, R.id.etEmail, "wang@example.com");
        type(form, R.id.etRemark, "想帮忙");
        click(form.findViewById(R.id.tvSubmit));
        assertEquals("申请成功", toast());
        // After the submit, the page on top shows the signed-in nickname.
        assertTrue(texts(topPage(main)).contains(user.get("nickname").getAsString()));
    }

    @Test
    public void charityActivitiesAndTheirDetail() {
        // Two of the four activities are in progress; their rows show covers only.
        View page = open(false, R.id.rvCharity);
        // The tab strip's texts are exactly these three state tabs, in this order.
        assertEquals(Arrays.asList("进行中", "未开始", "已过期"), texts(page.findViewById(R.id.xTabLayout)));
        RecyclerView inProgress = page.findViewById(R.id.rvList);
        assertEquals(2, inProgress.getChildCount());
        // Tapping the first cover opens its detail page with title and description.
        click(inProgress.getChildAt(0));
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("为逝者种一棵树", "每认领一棵树，园区代为种植并挂牌纪念。")));
    }

    @Test
    public void businessNewsAndTheirDetail() {
        View page = open(false, R.id.rvBusiness);
        assertTrue(texts(page).contains("园区合作伙伴招募"));
        tap(page, "纪念品供应商入驻");
        assertTrue(texts(topPage(main)).contains("诚邀纪念品供应商入驻园区商城。"));
    }

    @Test
    public void memoryCircleFeed() {
        View page = open(true, R.id.rvMemoCircle);
        assertTrue(texts(page.findViewById(R.id.rlMemoHeader)).contains(user.get("nickname").getAsString()));
        RecyclerView feed = page.findViewById(R.id.rvMemoCircle);
        Set<String> seen = new HashSet<>();
        // The RecyclerView lays out only rows near the viewport, so each position is scrolled to
        // and settled, and its texts are collected to reach posts and comments farther down.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            settle();
            seen.addAll(texts(feed));
        }
        assertTrue(seen.containsAll(Arrays.asList("想念父亲做的红烧肉。", "清明将至，去看看外婆。", "周远: 一起去吧")));
    }

    @Test
    public void postToTheCircleWithAPhoto() throws Exception {
        click(open(true, R.id.rvMemoCircle).findViewById(R.id.ivPublish));
        View form = topPage(main);
        click(form.findViewById(R.id.tvOk));
        // A post with neither text nor photo is refused.
        assertEquals("请输入内容或上传照片", toast());

        type(form, R.id.etContent, "今天去看了你");
        pickPhoto(form);
        click(form.findViewById(R.id.tvOk));
        assertEquals("发布成功", toast());
        // No dialog is left showing once the post succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View post = ((RecyclerView) topPage(main).findViewById(R.id.rvMemoCircle)).getChildAt(0);
        assertTrue(texts(post).contains("今天去看了你"));
        List<String> photos = ((BGASortableNinePhotoLayout) post.findViewById(R.id.bgaPhotoLayout)).getData();
        assertTrue(photos.size() == 1 && photos.get(0).startsWith("http://"));
    }

    @Test
    public void likeAndUnlikeAPost() {
        open(true, R.id.rvMemoCircle);
        String me = user.get("nickname").getAsString();
        // ivLove toggles: the first click adds the user's nickname to the post, checked only after
        // reopening the page, and the second click removes it.
        click(firstPost(false).findViewById(R.id.ivLove));
        assertTrue(texts(firstPost(true)).contains(me));
        click(firstPost(false).findViewById(R.id.ivLove));
        assertFalse(texts(firstPost(true)).contains(me));
    }

    @Test
    public void commentOnAPost() {
        open(true, R.id.rvMemoCircle);
        View post = firstPost(false);
        // The comment box is focused before an empty comment is sent, which is refused with a
        // prompt.
        post.findViewById(R.id.etComment).requestFocus();
        click(post.findViewById(R.id.tvSend));
        assertEquals("请输入您的评论", toast());
        type(post, R.id.etComment, "节哀");
        click(post.findViewById(R.id.tvSend));
        assertEquals("评论成功", toast());
        assertTrue(texts(firstPost(true)).contains(user.get("nickname").getAsString() + ": 节哀"));
    }

    @Test
    public void findRowsAskForALoginFirst() {
        // Opening the game row while signed out lands on a page offering password login.
        assertTrue(texts(open(false, R.id.rvGame)).contains("密码登录"));
    }

    @Test
    public void aLapsedSessionSignsOut() {
        main = AppHarness.throughGuide();
        AppHarness.signIn();
        // Replaces the stored token with one other than the one signIn stored; opening a row that
        // needs a login then toasts and clears the login state.
        CacheUtil.updateToken("lapsed");
        // null keeps the signed-in activity instead of passing through the guide again.
        open(null, R.id.rvGame);
        assertEquals("请先登录", toast());
        assertFalse(CacheUtil.getLoginState());
    }

    @Test
    public void playTheGame() {
        View page = open(true, R.id.rvGame);
        String url = shadowOf(AppHarness.find(page, android.webkit.WebView.class)).getLastLoadedUrl();
        // The game page loads its URL with the signed-in user's id as userId.
        assertEquals("https://game.service.example/?userId=" + user.get("userId").getAsString(), url);
    }

    @Test
    public void submitAMemoMapping() throws Exception {
        click(open(true, R.id.rvYingShe).findViewById(R.id.tvAdd));
        View form = topPage(main);
        click(form.findViewById(R.id.tvOk));
        assertEquals("请输入映射数量", toast());
        // A count of 12.5 passes the count check, so the photo check comes next.
        type(form, R.id.etPiCount, "12.5");
        click(form.findViewById(R.id.tvOk));
        assertEquals("请上传图片", toast());

        pickPhoto(form);
        click(form.findViewById(R.id.tvOk));
        assertEquals("映射提交成功!", toast());
        // After submitting, the page on top explains what a mapping is.
        assertTrue(texts(topPage(main)).contains("什么是映射"));
    }

    @Test
    public void myNfts() {
        main = AppHarness.throughGuide();
        user = AppHarness.signIn();
        // Seeds the bag directly, in lenient JSON, with one lamp entry of count 2 before opening
        // the page.
        user.add("bag", JsonParser.parseString("[{goodsSkuId: 31, goodsSpuName: '长明灯', goodsSkuName: '一盏', goodsCount: 2}]"));
        View page = open(null, R.id.rvMyGoods);
        assertTrue(texts(page).contains("长明灯 一盏"));
        // Tapping the goods picture opens a dialog that shows its sku name.
        click(page.findViewById(R.id.ivGoodsMainPic));
        assertTrue(texts(dialog()).contains("一盏"));
    }

    /** Goes through the guide onto the FIND tab, signed in when asked (null: as it is), and taps a row. */
    private View open(Boolean signedIn, int row) {
        // null skips this and reuses main, so main must already be set; false passes through the
        // guide without signing in.
        if (signedIn != null) {
            main = AppHarness.throughGuide();
        }
        if (Boolean.TRUE.equals(signedIn)) {
            user = AppHarness.signIn();
        }
        // Child 4 of the bottom bar is FIND; the row is looked up in the FIND fragment's own view.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4));
        click(NavigatorTab.FIND.fragment.getView().findViewById(row));
        return topPage(main);
    }

    /** The first post of the memory circle, as it is shown or with the page opened afresh. */
    private View firstPost(boolean reopen) {
        if (reopen) {
            // Going back and opening the circle again reloads the posts, so checks see the state
            // after the click rather than the row as it was.
            main.onBackPressed();
            open(null, R.id.rvMemoCircle);
        }
        return ((RecyclerView) topPage(main).findViewById(R.id.rvMemoCircle)).getChildAt(0);
    }

    /** Picks a small image through the photo picker that the grid's '+' cell opens. */
    private void pickPhoto(View form) throws Exception {
        // The picker gets storage and camera permission and finds an 8x8 PNG in the cache's
        // TakePhoto folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        File dir = new File(main.getExternalCacheDir(), "TakePhoto");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = form.findViewById(R.id.bgaSortableNinePhotoLayout);
        // The last grid cell is the add cell; its click starts the picker for a result.
        click(grid.getChildAt(grid.getChildCount() - 1));
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric builds the picker from the recorded intent; one image is checked and
        // confirmed, and the picker's own result code and data are fed back to main before
        // settling.
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        click(AppHarness.find(picker.getWindow().getDecorView(), CheckBox.class));
        tap(picker.getWindow().getDecorView(), "确定(1)");
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The text of the last toast; ToastUtils shows it in a view of its own. */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view is read as that view's texts joined; a plain toast, or no
        // toast at all, falls back to ShadowToast's text.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(toast.getView()));
    }

    /** Taps a text shown under root as a person does: the nearest view around it that takes clicks. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            // Fails with the visible texts, to show what was on screen.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs to the nearest ancestor that has a click listener; if none has one, it stops at
        // the topmost view and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View withText(View root, String text) {
        // Depth-first, and the first match wins; a TextView matches only when it is shown and its
        // text is exactly equal.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
