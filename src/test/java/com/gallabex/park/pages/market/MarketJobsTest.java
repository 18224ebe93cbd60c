/*
 * Robolectric tests of the market tab, run on a tall screen so that every list row is laid out and
 * its texts can be read. Navigation goes bottom bar, then the market's tab layout, then the
 * current fragment of a ViewPager (page, market, typeTab, shownPage); views are then found by text
 * through a depth-first walk (row, shown, tap), and dialogs by taking the newest one still
 * showing. Each test changes a user's money or bag by editing the JsonObject that signIn returned
 * and reads the results back from that same object, so those objects act as the server's live
 * records. Other users' actions are sent straight to the server over HTTP with their token.
 */
package com.gallabex.park.pages.market;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.adapter.TabAdapter;
import com.gallabex.park.enums.NavigatorTab;
import com.gallabex.park.pages.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vise.xsnow.http.config.HttpGlobalConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

// A tall screen, so that a list's rows all show.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    /**
     * One server for the class; every test's signIn and HTTP posts reach it.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    @Test
    public void listingsShowByTypeAndFilterByCategoryAndSort() {
        MainActivity main = AppHarness.throughGuide();
        View gifts = typeTab(main, "礼物");
        // The market page shows its type tabs and the default ascending price sort.
        assertTrue(texts(page(main, "市场")).containsAll(Arrays.asList("纪念馆", "礼物", "买单", "价格升序")));
        List<String> shown = texts(gifts);
        // With ascending prices, the cheaper white chrysanthemum row comes before the carnation
        // row.
        assertTrue(shown.indexOf("白菊花束 一束") < shown.indexOf("康乃馨 一束"));

        // A category filter, then a descending sort; each row's texts are name, seller, price and
        // buy button, in that order.
        click(page(main, "市场").findViewById(R.id.ivFilter));
        tapDialog("鲜花");
        click(page(main, "市场").findViewById(R.id.llDropDown));
        tapDialog("价格降序");
        assertEquals(Arrays.asList("康乃馨 一束", "纪念园", "15.00yuan", "买", "白菊花束 一束", "纪念园", "8.00yuan", "买"), texts(gifts));

        assertTrue(texts(typeTab(main, "买单")).containsAll(Arrays.asList("求购鲜花", "求购香烛", "卖")));
    }

    @Test
    public void buyingAListedGiftMovesItsPriceFromBuyerToSeller() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject seller = AppHarness.signIn();
        bag(seller, 31, 3, "长明灯", "一盏");
        // One lamp is put in the seller's bag and listed at 6.5 directly on the server.
        post(seller, "trade/publish", "{\"goodsType\":2,\"goodsCategory\":2,\"goodsId\":31,\"price\":\"6.5\"}");
        // A second signIn makes the app act as the buyer from here on.
        JsonObject buyer = AppHarness.signIn();
        View gifts = typeTab(main, "礼物");
        View listing = row(gifts, seller.get("nickname").getAsString());

        click(listing.findViewById(R.id.flTrade));
        // The price is shown with two decimals, and a new buyer's balance is 0.00.
        assertTrue(texts(latestDialog()).containsAll(Arrays.asList("是否以6.50yuan买入？", "提示\t\t\t可用余额0.00yuan\t\t去充值")));
        tapDialog("确定");
        assertEquals("余额不足", toast());
        // With 10 available, the 6.5 purchase leaves 10 - 6.5 = 3.5; the seller, starting with
        // nothing, ends with 6.5.
        buyer.addProperty("totalMoney", 10.0);
        click(listing.findViewById(R.id.flTrade));
        tapDialog("确定");

        assertEquals("交易成功", toast());
        assertEquals(3.5, buyer.get("totalMoney").getAsDouble(), 0.001);
        assertEquals(6.5, seller.get("totalMoney").getAsDouble(), 0.001);
        assertEquals(1, buyer.getAsJsonArray("bag").size());
    }

    @Test
    public void aMemorialListingIsBoughtFromItsTradeRecords() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        me.addProperty("totalMoney", 500.0);
        click(row(typeTab(main, "纪念馆"), "张守义").findViewById(R.id.flTrade));
        View records = topPage(main);
        // Tapping a memorial listing opens its trade records rather than a buy dialog.
        assertTrue(texts(records).containsAll(Arrays.asList("交易记录", "张守义", "交易中", "卖出方: 纪念园")));

        click(records.findViewById(R.id.tvAdd));
        tapDialog("确定");

        assertEquals("交易成功", toast());
        assertTrue(texts(records).containsAll(Arrays.asList("交易成功", "买入方: " + me.get("nickname").getAsString())));
        // 500 before and 200 after means this memorial was bought for 300.
        assertEquals(200.0, me.get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void sellingIntoABuyOrderNeedsTheGiftAndPaysForIt() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        View orders = typeTab(main, "买单");
        click(row(orders, "求购鲜花").findViewById(R.id.flTrade));
        tapDialog("确定");
        // Without a gift of that category in the bag, the sale is refused.
        assertEquals("背包中没有该类礼物", toast());

        bag(me, 11, 1, "白菊花束", "一束");
        // A count of 2 lets the test see that only one leaves the bag.
        me.getAsJsonArray("bag").get(0).getAsJsonObject().addProperty("goodsCount", 2);
        click(row(orders, "求购鲜花").findViewById(R.id.flTrade));
        tapDialog("确定");

        // The dialog asks to sell one: one leaves the bag and is paid for.
        assertEquals("交易成功", toast());
        assertEquals(8.5, me.get("totalMoney").getAsDouble(), 0.001);
        assertEquals(1, me.getAsJsonArray("bag").get(0).getAsJsonObject().get("goodsCount").getAsInt());
        assertTrue(texts(row(orders, "求购鲜花")).contains("买单数量：4"));
    }

    @Test
    public void goodsArePublishedOnceEachFieldIsFilledInOrder() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        bag(me, 31, 3, "长明灯", "一盏");
        // tvSell on the market fragment opens the publish form.
        press(market(main), R.id.tvSell);
        View form = topPage(main);
        // The first type and its first category are picked at once.
        assertEquals("纪念馆", text(form, R.id.tvGoodsType));
        assertEquals("V1", text(form, R.id.tvGoodsCategory));

        click(form.findViewById(R.id.rlGoodsType));
        // Index 1 of the type picker is the gift type; changing type clears the category, so the
        // next OK asks for one.
        AppHarness.find(latestDialog(), NumberPicker.class).setValue(1);
        tapDialog("确定");
        assertEquals("礼物", text(form, R.id.tvGoodsType));
        // Each OK press reports the first empty field, in order: category, then goods, then price.
        assertToast(form, "请选择商品分类");
        click(form.findViewById(R.id.rlGoodsCategory));
        tapDialog("香烛");
        assertToast(form, "请添加商品");
        click(form.findViewById(R.id.rlGoodsId));
        tapDialog("长明灯 一盏");
        assertToast(form, "请输入价格");
        ((EditText) form.findViewById(R.id.etPrice)).setText("6");
        assertToast(form, "发布成功");

        // The only item in the bag was listed, so the bag is empty.
        assertEquals(0, me.getAsJsonArray("bag").size());
        assertTrue(texts(row(typeTab(main, "礼物"), me.get("nickname").getAsString())).contains("6.00yuan"));
    }

    @Test
    public void thePickingDialogsStillPickAfterATurnOfTheScreen() {
        MainActivity main = AppHarness.throughGuide();
        bag(AppHarness.signIn(), 31, 3, "长明灯", "一盏");
        press(market(main), R.id.tvSell);
        View form = topPage(main);
        click(form.findViewById(R.id.rlGoodsType));
        AppHarness.find(latestDialog(), NumberPicker.class).setValue(1);
        tapDialog("确定");
        click(form.findViewById(R.id.rlGoodsCategory));
        tapDialog("香烛");
        click(form.findViewById(R.id.rlGoodsId));
        // The activity is replaced on a turn, so main and the dialog view are fetched again from
        // the new one.
        main = AppHarness.turn(main);
        View goods = AppHarness.dialogView(main, R.id.flGoodsCategoryContainer);
        tap(goods, "长明灯 一盏");
        // Picking an item must close the dialog, even after the turn.
        assertFalse(goods.isAttachedToWindow());

        click(topPage(main).findViewById(R.id.rlGoodsCategory));
        main = AppHarness.turn(main);
        View categories = AppHarness.dialogView(main, R.id.flGoodsCategoryContainer);
        tap(categories, "V2");
        assertFalse(categories.isAttachedToWindow());
    }

    @Test
    public void aBuyOrderHoldsItsPriceInTheWallet() {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        // A buy order of 2 at 2.5 holds 2 × 2.5 = 5.0 as frozen money.
        me.addProperty("totalMoney", 20.0);
        press(market(main), R.id.tvBuy);
        View form = topPage(main);
        // A buy order with no category is refused first.
        assertToast(form, "请选择商品分类");

        click(form.findViewById(R.id.rlGoodsCategory));
        tapDialog("香烛");
        ((EditText) form.findViewById(R.id.etNum)).setText("2");
        ((EditText) form.findViewById(R.id.etPrice)).setText("2.5");
        assertToast(form, "发布买单成功");

        assertEquals(5.0, me.get("frozenMoney").getAsDouble(), 0.001);
        assertTrue(texts(typeTab(main, "买单")).contains("买单数量：2"));
    }

    @Test
    public void theTradingTipsShow() {
        MainActivity main = AppHarness.throughGuide();
        String tips = text(page(main, "提示"), R.id.tvTips);
        assertTrue(tips.contains("交易须知") && tips.contains("买单说明"));
    }

    @Test
    public void theTradeHistoryShowsEveryonesRecords() {
        MainActivity main = AppHarness.throughGuide();
        // The history lists other users' trades on both sides.
        assertTrue(texts(page(main, "记录")).containsAll(Arrays.asList("交易中", "卖出方: 纪念园", "买入方: 纪念园")));
    }

    @Test
    public void myListingInProgressCanBeCancelled() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        bag(me, 31, 3, "长明灯", "一盏");
        // Published at 7 straight on the server, so the row shows "价格：7.00yuan" and the state in
        // progress.
        post(me, "trade/publish", "{\"goodsType\":2,\"goodsCategory\":2,\"goodsId\":31,\"price\":\"7\"}");
        View mine = page(main, "我的交易");
        View listing = row(mine, "长明灯 一盏");
        assertTrue(texts(listing).containsAll(Arrays.asList("交易中", "价格：7.00yuan")));

        click(listing.findViewById(R.id.tvCancel));
        tapDialog("确定");

        assertEquals("取消成功", toast());
        assertTrue(texts(row(mine, "长明灯 一盏")).contains("已取消"));
        // Cancelling returns the lamp to the bag.
        assertEquals(1, me.getAsJsonArray("bag").size());
    }

    @Test
    public void aBoughtMemorialIsListedAmongThoseIManage() throws IOException {
        MainActivity main = AppHarness.throughGuide();
        JsonObject me = AppHarness.signIn();
        me.addProperty("totalMoney", 120.0);
        // Trade 2 is bought over HTTP; the "我的" page must then list the memorial with its ID.
        post(me, "trade/buy", "{\"tradeId\":2}");
        View mine = page(main, "我的");
        assertTrue(texts(mine).contains("记忆谱ID：121"));

        click(row(mine, "陈秀英"));
        assertTrue(texts(topPage(main)).contains("陈秀英纪念馆"));
    }

    @Test
    public void aGuestIsAskedToLogInBeforePublishing() {
        MainActivity main = AppHarness.throughGuide();
        press(market(main), R.id.tvSell);
        // A guest who presses sell lands on the login page.
        assertTrue(texts(topPage(main)).containsAll(Arrays.asList("密码登录", "注册")));
    }

    /** Opens the MARKET tab and its page with the title; gives the page. */
    private static View page(MainActivity main, String title) {
        // The bottom bar is clicked on every call, so the market tab is chosen even if another tab
        // is showing.
        View market = market(main);
        tap(market.findViewById(R.id.xTabLayout), title);
        // Reads the pager after the tab tap, so the fragment for the chosen title is returned.
        return shownPage(market.findViewById(R.id.vpContainer));
    }

    private static View market(MainActivity main) {
        // Child 3 of the bottom bar is the market; the view comes from the MARKET enum's fragment,
        // not from a lookup in main.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        return NavigatorTab.MARKET.fragment.getView();
    }

    /** The market's goods list of one type. */
    private static View typeTab(MainActivity main, String type) {
        // Goes through page, so the market page is selected before its type tabs are tapped.
        View types = page(main, "市场");
        tap(types.findViewById(R.id.xTabLayout), type);
        return shownPage(types.findViewById(R.id.vpContainer));
    }

    private static View shownPage(ViewPager pager) {
        // The page is the view of the fragment the adapter gives for the pager's current index.
        return ((TabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static void press(View root, int id) {
        click(root.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps OK on a form and checks the toast it gives. */
    private static void assertToast(View form, String expected) {
        press(form, R.id.tvOk);
        assertEquals(expected, toast());
    }

    /** The list row under root that shows the text. */
    private static View row(View root, String text) {
        // A view counts as a row when its parent is a RecyclerView and its subtree contains the
        // text; outer views are checked before their children, so the first match in child order
        // wins, and null means none.
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the text that root shows. */
    private static void tap(View root, String text) {
        // A missing text fails with the texts that were there, which shows what the screen held.
        View view = shown(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        // The match is often a label inside a row, so the walk goes up to the first clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View shown(View root, String text) {
        // Hidden or gone subtrees are skipped, so only text actually shown can be tapped.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Needs an exact, whole-text match; part of a label does not count.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View latestDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first; dialogs already dismissed or with no text are passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && texts(dialogs.get(i).getWindow().getDecorView()).size() > 0) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows");
    }

    /** Taps the text in the dialog on top. */
    private static void tapDialog(String text) {
        tap(latestDialog(), text);
    }

    /** The text of the last toast; ToastUtils shows it in a view of its own. */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Falls back to the plain toast text when there is no toast or no custom view; otherwise
        // the view's texts are joined with no separator.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(toast.getView()));
    }

    /** Puts one gift in a signed-in user's bag on the server. */
    private static void bag(JsonObject user, int sku, int spu, String name, String skuName) {
        // Replaces any existing bag with a one-item array, goods count 1, built by joining
        // strings.
        user.add("bag", JsonParser.parseString("[{\"goodsSkuId\":" + sku + ",\"goodsSpuId\":" + spu + ",\"goodsSpuName\":\"" + name
                + "\",\"goodsSkuName\":\"" + skuName + "\",\"goodsMainPic\":\"\",\"goodsCount\":1}]"));
    }

    /** What another person's phone sends: a request as the user, to the server. */
    private static void post(JsonObject user, String path, String json) throws IOException {
        // The base URL comes from the system property the HTTP config uses; the user's token goes
        // in a header and the JSON is the body.
        Request request = new Request.Builder().url(System.getProperty(HttpGlobalConfig.BASE_URL_PROPERTY) + path)
                .header("token", user.get("token").getAsString())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // The response is closed without looking at its status; tests check the effect through the
        // UI or the user's JSON instead.
        new OkHttpClient().newCall(request).execute().close();
    }
}
