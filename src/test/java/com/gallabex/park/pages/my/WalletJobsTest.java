/*
 * Robolectric tests for the MY tab's wallet features: balances, recharge, statements, transfers,
 * memo locks and their profit, yuan withdrawal, flash trades, rankings, bag and purchases, and
 * addresses. Each test calls start for a fresh app and a signed-in user whose balances it writes
 * straight into the user JsonObject. Some then add data through post, which calls the server's
 * HTTP API with a user's token. Only after that is MY opened with my, and pages are walked with
 * on. Assertions read toasts, page texts and number fields on the user objects via num, so the
 * server's changes to those objects are checked directly. The main and me fields hold the current
 * test's app and user; phones is static, so each extra user gets a new phone number for as long as
 * the class is loaded.
 */
package com.gallabex.park.pages.my;

import static com.gallabex.park.AppHarness.click;
import static com.gallabex.park.AppHarness.pick;
import static com.gallabex.park.AppHarness.settle;
import static com.gallabex.park.AppHarness.tap;
import static com.gallabex.park.AppHarness.tapInDialog;
import static com.gallabex.park.AppHarness.texts;
import static com.gallabex.park.AppHarness.toast;
import static com.gallabex.park.AppHarness.topPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gallabex.park.AppHarness;
import com.gallabex.park.R;
import com.gallabex.park.pages.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The MY tab's wallet jobs, from the start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Counts the extra users made; "137" plus 10000000 + phones gives 13710000000 for the first,
     * 13710000001 for the next, and so on.
     */
    private static int phones;
    /**
     * The app of the current test, set by start; every helper that reads or taps pages goes
     * through it.
     */
    private MainActivity main;
    /**
     * The signed-in user of the current test, as the server holds it, so num(me, …) shows what the
     * server has done to its balances.
     */
    private JsonObject me;

    @BeforeClass
    public static void startServer() {
        AppHarness.server();
    }

    /** The app from its start with a new user signed in; the test sets up its wallet before opening MY. */
    private void start(double memo, double yuan, int validated) {
        // MY is not opened here, so the balances set below are in place before any wallet page
        // loads; validated 1 gets past the real-name check, while 0 is refused, as
        // transfersAndWithdrawalsAskForRealNameFirst shows.
        main = AppHarness.throughGuide();
        me = AppHarness.signIn();
        me.addProperty("totalMemoCount", memo);
        me.addProperty("totalMoney", yuan);
        me.addProperty("validated", validated);
    }

    /** Opens the MY tab, then taps the views with the ids in turn, each on the page on top; gives that page. */
    private View my(int... ids) {
        // The sixth child of the bottom bar (index 5) is clicked; with no ids, my() just returns
        // the MY page itself.
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(5));
        return on(ids);
    }

    private View on(int... ids) {
        for (int id : ids) {
            // Each id is looked up on whatever page is on top at that moment, so an id must belong
            // to the page the previous tap opened.
            click(topPage(main).findViewById(id));
        }
        return topPage(main);
    }

    private void type(int id, String text) {
        ((EditText) topPage(main).findViewById(id)).setText(text);
        // settle after setText lets the page react to the text before the next step;
        // memoIsLockedForItsDailyProfit reads the predicted profit right after typing.
        settle();
    }

    private void back() {
        main.onBackPressed();
        settle();
    }

    private static double num(JsonObject user, String key) {
        // A field the user object lacks counts as 0, so, for example, frozenMemoCount can be
        // compared before anything was ever frozen.
        return user.has(key) ? user.get(key).getAsDouble() : 0;
    }

    /** Test setup through the server's own API, as the given user; gives the answer's data. */
    private static JsonObject post(JsonObject user, String path, String json) throws IOException {
        // The path is appended to the park.baseUrl property with no slash in between, so that
        // property has to end in one for paths like "user/relations/apply".
        Request request = new Request.Builder().url(System.getProperty("park.baseUrl") + path)
                .header("token", user.get("token").getAsString())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any status other than 1 fails the test there, with the whole answer as the message,
            // so bad setup shows up at once.
            assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
            // Only an object in "data" is returned; a null, array or plain value gives null, and
            // callers that use the result only post calls whose data is an object.
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
        }
    }

    /** Another user with a session on the server. */
    private static JsonObject other(double memo, double yuan) {
        // The user gets a session on the server, and post later reads its "token" field.
        JsonObject user = AppHarness.server().newUser("137" + (10000000 + phones++), "abc123");
        AppHarness.server().session(user);
        user.addProperty("totalMemoCount", memo);
        user.addProperty("totalMoney", yuan);
        return user;
    }

    /** Another user who has asked to be my friend, and whom I have accepted. */
    private JsonObject friend(double memo) throws IOException {
        JsonObject friend = other(memo, 0);
        post(friend, "user/relations/apply", "{\"relationUserId\":" + me.get("userId") + "}");
        post(me, "user/relations/confirm", "{\"relationUserId\":" + friend.get("userId") + "}");
        return friend;
    }

    @Test
    public void walletShowsTheBalances() {
        start(300, 12.5, 0);
        // The MY page shows the 300 memo as "300.00".
        assertTrue(texts(my()).contains("300.00"));

        View wallet = on(R.id.rvWallet);
        // The wallet shows yuan in tvMoney and memo in tvPoint, both with two decimals.
        assertEquals(Texts.of("12.50", "300.00"), Texts.of(wallet, R.id.tvMoney, R.id.tvPoint));
    }

    @Test
    public void aRechargeIsLeftUnpaidByWeChatAndTheBalanceStays() {
        start(0, 12.5, 0);
        View recharge = my(R.id.llRecharge);
        assertTrue(texts(recharge).contains("12.50"));
        on(R.id.tvRecharge);
        // Recharging with no amount chosen is refused before any payment starts.
        assertEquals("请选择充值金额", toast());

        // The amount is chosen by tapping its text on the recharge page.
        tap(recharge, "100yuan");
        on(R.id.tvRecharge);
        // The WeChat stand-in pays nothing: the app says the payment failed, and no yuan arrive.
        assertEquals("微信支付失败", toast());
        assertEquals(12.5, num(me, "totalMoney"), 0);
        back();
        // Reopening recharge after going back still shows the old 12.50.
        assertTrue(texts(on(R.id.llRecharge)).contains("12.50"));
    }

    @Test
    public void theYuanStatementListsWhatCameInAndWentOut() throws IOException {
        // validated is 1 so the withdrawal below is allowed; 300 yuan covers the 100 taken out.
        start(500, 300, 1);
        JsonObject other = other(0, 100);
        JsonObject trade = post(other, "flashTrade/publish", "{\"tradeType\":2,\"tradeMemoCount\":200,\"targetRmbCount\":20}");
        post(me, "flashTrade/trade", "{\"flashTradeId\":" + trade.get("id") + "}");
        post(me, "user/wallet/deposit/rmb/withdraw/apply", "{\"money\":\"100\",\"accountType\":0}");

        List<String> statement = texts(my(R.id.rvWallet, R.id.llMoney));
        assertTrue(statement.toString(), statement.containsAll(Texts.of("订单收入", "20.00", "提现", "-100.00")));
    }

    @Test
    public void theTransferHistoryShowsBothWays() throws IOException {
        start(100, 0, 1);
        JsonObject friend = friend(100);
        friend.addProperty("validated", 1);
        transfer(friend, me, 50);
        transfer(me, friend, 30);

        List<String> history = texts(my(R.id.rvWallet, R.id.rvTransfer));
        String name = friend.get("nickname").getAsString();
        assertTrue(history.toString(), history.containsAll(Texts.of(name + "转账给你", "50.00", "你转账给" + name, "-30.00")));
    }

    private static void transfer(JsonObject from, JsonObject to, double memo) throws IOException {
        String phone = from.get("cellphone").getAsString();
        // The code is sent to the sender's own phone with type 6 before it is read back from the
        // server, so smsCode finds the code this call just made.
        post(from, "common/validateCode/send", "{\"cellphone\":\"" + phone + "\",\"validateCodeType\":6}");
        post(from, "user/wallet/deposit/transfer", "{\"transferToUserId\":" + to.get("userId")
                + ",\"transferCode\":\"" + AppHarness.server().smsCode(phone) + "\",\"transferDeposit\":" + memo + "}");
    }

    @Test
    public void memoGoesToAFriendWithTheSmsCode() throws IOException {
        start(300, 0, 1);
        JsonObject friend = friend(0);
        friend.addProperty("validated", 1);
        JsonObject id = new JsonObject();
        id.addProperty("name", "陈默");
        // The friend's certification only has a name, which the transfer page shows next to my
        // 300.00 memo.
        friend.add("certification", id);

        View transfer = my(R.id.llRelation, R.id.tvTransfer);
        assertTrue(texts(transfer).containsAll(Texts.of("认证姓名：陈默", "余额：300.00 memo")));
        on(R.id.tvTransfer);
        // Transferring with no amount is refused first.
        assertEquals("请输入转账的memo", toast());
        type(R.id.etMemo, "120");
        on(R.id.tvSend);
        AppHarness.slideHome();
        assertEquals("验证码已发送", toast());
        // The code typed is the one the server sent to my phone.
        type(R.id.etVerifyCode, AppHarness.server().smsCode(me.get("cellphone").getAsString()));
        on(R.id.tvTransfer);

        assertEquals("转账成功", toast());
        // 300 - 120 leaves 180 with me, and the friend goes from 0 to 120.
        assertEquals(180, num(me, "totalMemoCount"), 0);
        assertEquals(120, num(friend, "totalMemoCount"), 0);
    }

    @Test
    public void aTransferNeedsFreeMemoAndTheRightCode() throws IOException {
        start(500, 0, 1);
        friend(0);
        post(me, "memoLocker/lock", "{\"lockCount\":400}");
        my(R.id.llRelation, R.id.tvTransfer);
        type(R.id.etMemo, "200");
        on(R.id.tvSend);
        AppHarness.slideHome();
        String code = AppHarness.server().smsCode(me.get("cellphone").getAsString());

        // 400 of the 500 memo are locked, so 200 are more than the free memo.
        type(R.id.etVerifyCode, code);
        on(R.id.tvTransfer);
        assertEquals("可用memo不足", toast());
        type(R.id.etMemo, "50");
        // Picks a code sure to differ from the real one: "111111" when the real one is "000000",
        // otherwise "000000".
        type(R.id.etVerifyCode, code.equals("000000") ? "111111" : "000000");
        on(R.id.tvTransfer);
        assertEquals("验证码错误", toast());
        // Neither failed attempt moved any memo, so the balance is still 500.
        assertEquals(500, num(me, "totalMemoCount"), 0);
    }

    @Test
    public void transfersAndWithdrawalsAskForRealNameFirst() throws IOException {
        start(300, 300, 0);
        friend(0);
        my(R.id.rvWithdraw);
        // validated is 0, so both withdrawal and transfer are refused; after the refusal the top
        // page is still the friends list with its add entry.
        assertEquals("请先进行实名认证", toast());
        on(R.id.llRelation, R.id.tvTransfer);
        assertEquals("请先进行实名认证", toast());
        assertTrue(texts(topPage(main)).contains("添加亲友"));
    }

    @Test
    public void theRankingsShowAllMyFriendsAndMyArea() throws IOException {
        start(50000, 0, 1);
        JsonObject id = new JsonObject();
        id.addProperty("certificateNo", "350203199001011234");
        // Certification with this number puts me in an area ranking; the friend added next has 70
        // memo and no certification.
        me.add("certification", id);
        friend(70);

        View all = my(R.id.rvWallet, R.id.rvAllRank);
        assertTrue(texts(all).containsAll(Texts.of("memo全网榜", "50000.00")));
        back();
        View friends = on(R.id.rvRelationRank);
        assertTrue(texts(friends).containsAll(Texts.of("50000.00", "我的排名：第1名", "2", "70.00")));
        back();
        // The seed's 林清 is certified in the same province (35); 周远 has no certified area.
        List<String> area = texts(on(R.id.rvAreaRank));
        assertTrue(area.toString(), area.contains("林清") && !area.contains("周远") && !area.contains("70.00"));
    }

    @Test
    public void memoIsLockedForItsDailyProfit() {
        start(2000, 0, 0);
        View lock = my(R.id.rvWallet, R.id.rvPayPassword, R.id.tvAdd);
        // The lock page offers all 2000 memo, as nothing is frozen yet.
        assertTrue(texts(lock).contains("当前可用 2000.00 memo"));
        on(R.id.tvOK);
        assertEquals("请输入锁仓数量", toast());
        type(R.id.etMoney, "2500");
        on(R.id.tvOK);
        // 2500 is more than the 2000 free memo.
        assertEquals("可用memo不足", toast());

        type(R.id.etMoney, "1000");
        // Typing 1000 shows a predicted profit of 1.00, a thousandth of the amount.
        assertEquals("1.00", Texts.of(lock, R.id.tvPredictProfit).get(0));
        View list = on(R.id.tvOK);
        assertEquals("锁仓成功", toast());
        assertTrue(texts(list).containsAll(Texts.of("1000.00", "0.10")));
        // The locked 1000 memo now count as frozen on the user object.
        assertEquals(1000, num(me, "frozenMemoCount"), 0);
    }

    @Test
    public void aLocksProfitIsWithdrawnIntoTheWallet() throws IOException {
        start(2000, 0, 0);
        post(me, "memoLocker/lock", "{\"lockCount\":1000}");
        View withdraw = my(R.id.rvWallet, R.id.rvPayPassword, R.id.tvWithdraw);
        // A lock of 1000 has 1.00 memo of profit to take out, so 5 is refused below.
        assertTrue(texts(withdraw).contains("可提取 1.00 memo"));
        on(R.id.tvOK);
        assertEquals("请输入提取数量", toast());
        type(R.id.etMoney, "5");
        on(R.id.tvOK);
        assertEquals("可提取memo不足", toast());

        // tvAll fills in the whole 1.00 before confirming, which brings the memo to 2000 + 1 =
        // 2001.
        assertTrue(texts(on(R.id.tvAll, R.id.tvOK)).contains("提取成功"));
        assertEquals(2001, num(me, "totalMemoCount"), 0);
        // tvOk, a different id from tvOK, leaves the success page, and the withdrawable profit
        // then reads 0.00.
        assertTrue(texts(on(R.id.tvOk)).contains("0.00"));
    }

    @Test
    public void aYuanWithdrawalIsApplied() {
        start(0, 300, 1);
        View tips = my(R.id.rvWithdraw);
        assertTrue(texts(tips).contains("提现申请审核通过后1-3个工作日到账。"));
        View apply = on(R.id.tvAdd);
        assertTrue(texts(apply).contains("金额(总金额300.00)"));
        type(R.id.etMoney, "100");
        on(R.id.tvOk);
        // No withdrawal method chosen yet; pick(1) then picks the second option of the list that
        // opens.
        assertEquals("请选择提现方式", toast());
        on(R.id.rlApplyType);
        pick(1);
        type(R.id.etAccount, "lin@pay.example");
        type(R.id.etMoney, "500");
        on(R.id.tvOk);
        // 500 is more than the 300 yuan balance.
        assertEquals("余额不足", toast());

        type(R.id.etMoney, "100");
        on(R.id.tvOk);
        assertEquals("提交成功", toast());
        // The 100 applied for is taken at once: 300 - 100 = 200.
        assertEquals(200, num(me, "totalMoney"), 0);
    }

    @Test
    public void aFlashTradeIsPublishedAndCancelled() {
        start(3000, 0, 0);
        View publish = my(R.id.rvWallet, R.id.llWithDraw, R.id.tvAdd);
        on(R.id.tvTrade);
        assertEquals("请选择订单类型", toast());
        on(R.id.rvFlashType);
        pick(0);
        // 1000 memo stay back: 2000 of the 3000 are on offer.
        assertTrue(texts(publish).contains("当前可用 2000.00 memo"));
        type(R.id.etMemo, "2500");
        type(R.id.etRMB, "50");
        on(R.id.tvTrade);
        // 2500 is more than the 2000 on offer.
        assertEquals("输入memo数量不能大于当前可用memo", toast());
        type(R.id.etMemo, "500");
        View list = on(R.id.tvTrade);
        assertEquals("提交成功", toast());
        // The 500 memo on offer are frozen until the order ends.
        assertEquals(500, num(me, "frozenMemoCount"), 0);

        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.vpContainer)).setCurrentItem(1);
        settle();
        tap(list, "撤销");
        tapInDialog("确定");
        assertEquals("取消成功", toast());
        // Cancelling frees the 500 memo, and the order shows as cancelled.
        assertEquals(0, num(me, "frozenMemoCount"), 0);
        assertTrue(texts(list).contains("已取消"));
    }

    @Test
    public void someoneElsesFlashTradeIsAccepted() throws IOException {
        start(0, 10, 0);
        JsonObject other = other(800, 0);
        // The other user offers 400 memo for 40 yuan, which is more than my 10 yuan, so the first
        // attempt is refused.
        post(other, "flashTrade/publish", "{\"tradeType\":1,\"tradeMemoCount\":400,\"targetRmbCount\":40}");
        View list = my(R.id.rvWallet, R.id.llWithDraw);
        tap(list, "400.00");
        View detail = on(R.id.tvPay);
        tapInDialog("确定");
        assertEquals("余额不足", toast());

        // The balance is raised straight on the user object before paying again.
        me.addProperty("totalMoney", 300);
        on(R.id.tvPay);
        tapInDialog("确定");
        assertEquals("兑换成功", toast());
        assertEquals(Texts.of("400.0", "260.0", "400.0", "40.0", "0.0"), Texts.of(String.valueOf(num(me, "totalMemoCount")),
                String.valueOf(num(me, "totalMoney")), String.valueOf(num(other, "totalMemoCount")),
                String.valueOf(num(other, "totalMoney")), String.valueOf(num(other, "frozenMemoCount"))));
        // The detail page is gone after a successful exchange.
        assertFalse(detail.isShown());
    }

    @Test
    public void theProfitReportShowsMiningAndItsDetails() throws IOException {
        start(2000, 0, 0);
        JsonObject lock = post(me, "memoLocker/lock", "{\"lockCount\":1000}");
        // The lock's id from the lock call is needed to take out 1 memo of its profit.
        post(me, "memoLocker/profit/withdraw", "{\"lockId\":" + lock.get("id") + ",\"withdrawCount\":1}");

        View report = my(R.id.llProfit);
        // The report shows 1.00 memo mined and 1.00 as gift value, with a cost of 0.00.
        assertEquals(Texts.of("1.00", "1.00", "0.00"), Texts.of(report, R.id.tvMemo, R.id.tvGiftValue, R.id.tvCostValue));
        View details = on(R.id.rlHistoryTotal);
        assertTrue(texts(details).containsAll(Texts.of("挖矿奖励", "+1.00 memo")));
        // The filter opens a dialog whose RecyclerView lists the kinds; picking the invite-reward
        // kind removes the mining entry from the list.
        tap(details, "全部收益");
        tap(AppHarness.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                androidx.recyclerview.widget.RecyclerView.class), "邀请注册奖励");
        assertFalse(texts(details).contains("挖矿奖励"));
    }

    private void buyFlowers() throws IOException {
        // Two orders: two of one item and one of another; the start(0, 100, 0) balance of 100 yuan
        // pays for them.
        post(me, "order/create", "{\"goodsSkuId\":12,\"goodsSpuId\":1,\"amount\":2}");
        post(me, "order/create", "{\"goodsSkuId\":21,\"goodsSpuId\":2,\"amount\":1}");
    }

    @Test
    public void myBagHoldsWhatIBought() throws IOException {
        start(0, 100, 0);
        buyFlowers();
        List<String> bag = texts(my(R.id.llMyBag));
        // The bag shows each item with its quantity.
        assertTrue(bag.toString(), bag.containsAll(Texts.of("白菊花束", "数量：2", "康乃馨", "数量：1")));
    }

    @Test
    public void myPurchasesListEachOrder() throws IOException {
        start(0, 100, 0);
        buyFlowers();
        List<String> cost = texts(my(R.id.rvCost));
        // The purchases list shows each order's name, specification and price.
        assertTrue(cost.toString(), cost.containsAll(Texts.of("白菊花束", "三束", "53.80", "康乃馨", "19.90")));
    }

    @Test
    public void aPublicChainAddressIsAddedEditedCopiedVerifiedAndDeleted() {
        start(0, 0, 0);
        View list = my(R.id.rvAddress);
        on(R.id.tvAdd, R.id.tvSave);
        // Saving needs an address type first, then an address; pick(1) picks the BTC type.
        assertEquals("请选择地址类型", toast());
        on(R.id.rlType);
        pick(1);
        on(R.id.tvSave);
        assertEquals("请输入地址", toast());
        type(R.id.etAddress, "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh");
        on(R.id.tvSave);
        assertEquals("保存成功", toast());
        assertTrue(texts(list).containsAll(Texts.of("BTC", "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh")));

        // Tapping the BTC row opens the same form to edit the address.
        tap(list, "BTC");
        type(R.id.etAddress, "bc1qnew");
        on(R.id.tvSave);
        assertTrue(texts(list).contains("bc1qnew"));
        tap(list, "复制");
        // Copy puts the address on the system clipboard as the first item of the primary clip.
        assertEquals("bc1qnew", ((android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        tap(list, "认证");
        tapInDialog("确定");
        assertEquals("操作成功，请等待审核", toast());
        // The right-hand button of the edit page deletes the address after the dialog confirms.
        on(R.id.right);
        tapInDialog("删除");
        assertEquals("删除成功", toast());
        assertFalse(texts(list).contains("bc1qnew"));
    }

    @Test
    public void aShippingAddressStaysApartFromTheChainAddresses() {
        start(0, 0, 0);
        View list = my(R.id.rvGoodsAddress);
        on(R.id.tvAdd, R.id.rlType);
        // pick(0) picks the shipping type on the same form that chain addresses use.
        pick(0);
        type(R.id.etAddress, "北京市东城区长安街1号");
        on(R.id.tvSave);
        assertEquals("保存成功", toast());
        // A shipping address has no verification.
        assertEquals(Texts.of("收货地址", "收货地址", "北京市东城区长安街1号", "复制", "删除", "添加地址"), texts(list));
        back();
        // The shipping address is not listed among the chain addresses.
        assertFalse(texts(on(R.id.rvAddress)).contains("北京市东城区长安街1号"));
    }

    /** Lists of texts: given ones, or those of a page's views. */
    static final class Texts {
        /**
         * Arrays.asList gives a fixed-size list, but List.equals compares elements only, so it
         * equals the ArrayList from the other overload.
         */
        static List<String> of(String... texts) {
            return java.util.Arrays.asList(texts);
        }

        static List<String> of(View page, int... ids) {
            List<String> texts = new java.util.ArrayList<>();
            for (int id : ids) {
                // Each id must name a TextView on the given page; any other view fails the cast.
                texts.add(((android.widget.TextView) page.findViewById(id)).getText().toString());
            }
            return texts;
        }
    }
}
