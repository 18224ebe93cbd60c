// Part of the backend stand-in (see ParkServer): the MY tab's account extras, friends, invitees, memorial
// relations, help and tickets, and the wallet (balances, statements, transfers, ranks, the memo locker,
// withdrawals, flash trades, profits, chain and shipping addresses). Recharge is billing: orders stay unpaid.
package parkserver;

import static parkserver.ParkRoutes.d;
import static parkserver.ParkRoutes.list;
import static parkserver.ParkRoutes.where;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.imageio.ImageIO;

import okio.Buffer;

import parkserver.ParkServer.Call;
import parkserver.ParkServer.Fail;

final class MyRoutes {
    static final String MEMO = "MemoCount";
    static final String MONEY = "Money";
    private static final long DAY = 86400000L;

    static void register(ParkServer s) {
        for (JsonObject member : s.seedObjects("members")) {
            s.users.put(member.get("userId").getAsLong(), member);
        }
        s.auth("user/unregister", c -> {
            if (!c.user.get("passwd").getAsString().equals(c.str("passwd"))) {
                throw new Fail("密码错误");
            }
            s.users.remove(c.userId());
            return "账号已注销";
        });
        s.auth("user/uniqueSearch", c -> {
            String keyword = String.valueOf(c.str("keyword")).trim();
            for (JsonObject user : s.users.values()) {
                if (keyword.equals(user.get("userId").getAsString()) || keyword.equals(user.get("cellphone").getAsString())) {
                    return brief(user);
                }
            }
            return new JsonObject();
        });
        s.auth("user/relations/list", c -> {
            JsonObject friends = new JsonObject();
            friends.add("applyFriends", s.gson.toJsonTree(briefs(friends(s, c.userId(), 0, true))));
            friends.add("friendsApply", s.gson.toJsonTree(briefs(friends(s, c.userId(), 0, false))));
            friends.add("myFriends", s.gson.toJsonTree(briefs(s.page(c, friends(s, c.userId(), 1, null)))));
            return friends;
        });
        s.auth("user/relations/apply", c -> {
            JsonObject other = s.users.get(c.num("relationUserId", -1));
            if (other == null || other == c.user) {
                throw new Fail("用户不存在");
            }
            if (friends(s, c.userId(), 0, null).contains(other) || friends(s, c.userId(), 1, null).contains(other)) {
                throw new Fail("已申请或已是亲友");
            }
            JsonObject row = add(s, c, "friends");
            row.addProperty("status", 0);
            return true;
        });
        s.auth("user/relations/confirm", c -> answer(s, c, 1));
        s.auth("user/relations/reject", c -> answer(s, c, 2));
        s.auth("user/invite/info", c -> {
            List<JsonObject> first = invitees(s, c.user);
            int second = 0, verified = 0, memorials = 0;
            for (JsonObject user : first) {
                second += invitees(s, user).size();
                verified += d(user, "validated") == 1 ? 1 : 0;
                for (JsonObject memorial : s.memorials) {
                    memorials += d(memorial, "userId") == d(user, "userId") ? 1 : 0;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("invitorCount", first.size());
            info.addProperty("secondaryInvitorCount", second);
            info.addProperty("totalInvitorCount", first.size() + second);
            info.addProperty("verifiedInviteeCount", verified);
            info.addProperty("memorialAuthCount", memorials);
            return info;
        });
        s.auth("user/invite/invitee/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject user : invitees(s, c.user)) {
                list.add(invitee(user, 1));
                for (JsonObject next : invitees(s, user)) {
                    list.add(invitee(next, 2));
                }
            }
            return s.page(c, list);
        });
        s.auth("share/invite/qrcode", c -> {
            String path = "share/invite/" + c.user.get("inviterCode").getAsString() + ".png";
            String link = s.url("invite?inviteId=" + c.userId());
            s.open(path, x -> poster(link));
            return Collections.singletonList(s.url(path));
        });
        s.auth("memorial/relation/add", c -> {
            JsonObject memorial = ParkRoutes.find(s, c.num("memorialId", -1));
            JsonObject other = ParkRoutes.find(s, c.num("relationMemorialId", -1));
            if (memorial == null || other == null) {
                throw new Fail("请选择记忆谱姓名");
            }
            c.required("relation", "请输入关系");
            relate(s, c, other, memorial, 0);
            return relate(s, c, memorial, other, 3);
        });
        s.auth("memorial/relation/agree", c -> reply(s, c, 1, 1));
        s.auth("memorial/relation/disagree", c -> reply(s, c, 4, 2));
        s.open("common/help", c -> s.seedList("help"));
        s.auth("common/suggestion", c -> {
            c.required("content", "请输入内容");
            JsonObject ticket = add(s, c, "suggestions");
            list(ticket, "pictures");
            return ticket;
        });
        s.auth("common/suggestion/list", c -> s.page(c, where(s, "suggestions", "userId", c.userId())));
        s.auth("common/suggestion/detail", c -> mine(s, c, "suggestions", "suggestionId"));
        wallet(s);
        trades(s);
        s.auth("order/list", c -> s.page(c, where(s, "orders", "userId", c.userId())));
        s.auth("wallet/type/list", c -> s.seedList("walletTypes"));
        s.auth("wallet/address/list", c -> where(s, "walletAddresses", "userId", c.userId()));
        s.auth("wallet/address/add", c -> address(s, c, true));
        s.auth("wallet/address/edit", c -> address(s, c, false));
        s.auth("wallet/address/detail", c -> mine(s, c, "walletAddresses", "walletId"));
        s.auth("wallet/address/remove", c -> list(s.seed, "walletAddresses").remove(mine(s, c, "walletAddresses", "walletId")));
        s.auth("wallet/address/auth", c -> {
            JsonObject address = mine(s, c, "walletAddresses", "walletId");
            address.addProperty("authType", 1);
            return address;
        });
    }

    /** Balances, recharge, statements, transfers, ranks, the memo locker and withdrawals. */
    static void wallet(ParkServer s) {
        s.auth("user/wallet/deposit", c -> {
            JsonObject deposit = new JsonObject();
            deposit.add("userId", c.user.get("userId"));
            for (String coin : new String[]{MEMO, MONEY}) {
                deposit.addProperty("total" + coin, num(c.user, "total" + coin));
                deposit.addProperty("frozen" + coin, num(c.user, "frozen" + coin));
                deposit.addProperty("available" + coin, round(num(c.user, "total" + coin) - num(c.user, "frozen" + coin)));
            }
            deposit.addProperty("updateTime", now());
            return deposit;
        });
        s.auth("user/wallet/recharge/prepay/weixin", c -> {
            if (c.num("money", 0) <= 0) {
                throw new Fail("请选择充值金额");
            }
            JsonObject order = add(s, c, "recharges");
            order.addProperty("paid", 0);
            JsonObject pay = new JsonObject();
            pay.addProperty("prepayid", order.get("id").getAsString());
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("packaget", "Sign=WXPay");
            return pay;
        });
        s.auth("user/wallet/deposit/rmb/log", c -> s.page(c, log(s, c.user, MONEY, false)));
        s.auth("user/wallet/deposit/transfer/log", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject transfer : where(s, "transfers", null, 0)) {
                boolean out = d(transfer, "fromUserId") == c.userId();
                if (out || d(transfer, "toUserId") == c.userId()) {
                    JsonObject view = transfer.deepCopy();
                    view.addProperty("memoCount", String.valueOf(out ? -d(transfer, "memo") : d(transfer, "memo")));
                    view.add("displayUser", transfer.get(out ? "toUser" : "fromUser"));
                    list.add(view);
                }
            }
            return s.page(c, list);
        });
        s.auth("user/wallet/deposit/transfer", c -> {
            if (d(c.user, "validated") != 1) {
                throw new Fail("请先进行实名认证");
            }
            s.checkSms(c.user.get("cellphone").getAsString(), c.str("transferCode"));
            double memo = amount(c, "transferDeposit", "请输入转账的memo");
            JsonObject to = s.users.get(c.num("transferToUserId", -1));
            if (to == null || to == c.user) {
                throw new Fail("收款人不存在");
            }
            move(s, c.user, MEMO, -memo, 0, "转账支出");
            move(s, to, MEMO, memo, 0, "转账收入");
            JsonObject transfer = new JsonObject();
            transfer.add("fromUserId", c.user.get("userId"));
            transfer.add("fromUser", brief(c.user));
            transfer.add("toUserId", to.get("userId"));
            transfer.add("toUser", brief(to));
            transfer.addProperty("memo", memo);
            transfer.addProperty("transferTime", now());
            list(s.seed, "transfers").add(transfer);
            return true;
        });
        s.auth("rank/memo/all", c -> rank(s, c, new ArrayList<>(s.users.values())));
        s.auth("rank/memo/relation", c -> {
            List<JsonObject> users = friends(s, c.userId(), 1, null);
            users.add(c.user);
            return rank(s, c, users);
        });
        s.auth("rank/memo/area", c -> {
            List<JsonObject> users = new ArrayList<>(s.users.values());
            users.removeIf(user -> !Objects.equals(area(user), area(c.user)));
            return rank(s, c, users);
        });
        s.auth("memoLocker/profit/predict", c -> predict(s, amount(c, "lockCount", "请输入锁仓数量")));
        s.auth("memoLocker/lock", c -> {
            double count = amount(c, "lockCount", "请输入锁仓数量");
            move(s, c.user, MEMO, 0, count, null);
            JsonObject locker = add(s, c, "lockers");
            JsonObject predict = predict(s, count);
            locker.addProperty("lockAmount", count);
            locker.add("lockTime", locker.get("createTime"));
            locker.addProperty("lockMillis", System.currentTimeMillis());
            locker.add("lockDays", s.seed.getAsJsonObject("memoLocker").get("lockDays"));
            locker.add("dayProfit", predict.get("dayProfit"));
            locker.add("dayProfitPercent", predict.get("predictProfitPercent"));
            locker.add("expireTime", predict.get("expireTime"));
            locker.addProperty("withdrawn", 0);
            return locker(s, locker);
        });
        s.auth("memoLocker/mine", c -> {
            List<JsonObject> list = where(s, "lockers", "userId", c.userId());
            for (JsonObject locker : list) {
                locker(s, locker);
            }
            return list;
        });
        s.auth("memoLocker/profit/withdraw", c -> {
            JsonObject locker = locker(s, mine(s, c, "lockers", "lockId"));
            double count = amount(c, "withdrawCount", "请输入提取数量");
            if (count > d(locker, "profitAvailable") + 1e-9) {
                throw new Fail("可提取memo不足");
            }
            locker.addProperty("withdrawn", round(d(locker, "withdrawn") + count));
            locker.addProperty("lastWithdrawTime", now());
            move(s, c.user, MEMO, count, 0, "挖矿奖励");
            return true;
        });
        s.auth("user/wallet/deposit/withdraw/tips", c -> s.seedList("withdrawTips"));
        s.auth("user/wallet/deposit/rmb/withdraw/tips", c -> {
            JsonObject tips = new JsonObject();
            tips.addProperty("totalMoney", String.valueOf(num(c.user, "totalMoney")));
            tips.addProperty("canApplyCount", String.valueOf(round(num(c.user, "totalMoney") - num(c.user, "frozenMoney"))));
            return tips;
        });
        s.auth("user/wallet/deposit/rmb/withdraw/apply", c -> {
            double money = amount(c, "money", "请输入提现金额");
            move(s, c.user, MONEY, -money, 0, "提现");
            JsonObject apply = add(s, c, "withdrawals");
            apply.addProperty("money", Math.round(money * 100));
            apply.add("withdrawType", apply.get("accountType"));
            apply.addProperty("status", 0);
            apply.addProperty("statusName", "审核中");
            return apply;
        });
    }

    /** Flash trades (1: memo for yuan, 2: yuan for memo; status 0 cancelled, 1 open, 2 done) and profits. */
    static void trades(ParkServer s) {
        s.auth("flashTrade/publish", c -> {
            long type = c.num("tradeType", 0);
            double memo = amount(c, "tradeMemoCount", "请输入memo数量");
            double yuan = amount(c, "targetRmbCount", "请输入yuan数量");
            if (type != 1 && type != 2) {
                throw new Fail("请选择订单类型");
            }
            move(s, c.user, type == 1 ? MEMO : MONEY, 0, type == 1 ? memo : yuan, null);
            JsonObject trade = add(s, c, "flashTrades");
            trade.add("publishUserId", trade.get("userId"));
            trade.add("publishUser", brief(c.user));
            trade.addProperty("targetCount", yuan);
            trade.addProperty("tradeStatus", 1);
            trade.add("publishTime", trade.get("createTime"));
            return trade;
        });
        s.auth("flashTrade/list", c -> cursor(c, where(s, "flashTrades", "tradeStatus", 1)));
        s.auth("flashTrade/myFlashTrades", c -> {
            long status = c.num("flashTradeStatus", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject trade : where(s, "flashTrades", null, 0)) {
                boolean mine = d(trade, "userId") == c.userId();
                if (status == -1 ? mine : d(trade, "tradeStatus") == status && (mine || d(trade, "accpetUserId") == c.userId())) {
                    list.add(trade);
                }
            }
            return s.page(c, list);
        });
        s.auth("flashTrade/trade", c -> {
            JsonObject trade = trade(s, c);
            JsonObject publisher = s.users.get((long) d(trade, "userId"));
            if (publisher == null || publisher == c.user) {
                throw new Fail("不能兑换该订单");
            }
            boolean memoOut = d(trade, "tradeType") == 1;
            String give = memoOut ? MEMO : MONEY;
            String take = memoOut ? MONEY : MEMO;
            double gives = d(trade, memoOut ? "tradeMemoCount" : "targetCount");
            double takes = d(trade, memoOut ? "targetCount" : "tradeMemoCount");
            move(s, c.user, take, -takes, 0, "闪兑支付");
            move(s, publisher, take, takes, 0, "订单收入");
            move(s, publisher, give, -gives, -gives, "闪兑支付");
            move(s, c.user, give, gives, 0, "订单收入");
            trade.addProperty("tradeStatus", 2);
            trade.add("accpetUserId", c.user.get("userId"));
            trade.add("accpetUser", brief(c.user));
            trade.addProperty("acceptTime", now());
            return true;
        });
        s.auth("flashTrade/cancel", c -> {
            JsonObject trade = trade(s, c);
            if (d(trade, "userId") != c.userId()) {
                throw new Fail("只能取消自己的订单");
            }
            boolean memoOut = d(trade, "tradeType") == 1;
            move(s, c.user, memoOut ? MEMO : MONEY, 0, -d(trade, memoOut ? "tradeMemoCount" : "targetCount"), null);
            trade.addProperty("tradeStatus", 0);
            return true;
        });
        s.auth("profit/type/list", c -> s.seedList("profitTypes"));
        s.auth("profit/detail/list", c -> {
            long type = c.num("type", 0);
            String month = String.valueOf(c.str("month")).replace('/', '-');
            List<JsonObject> list = log(s, c.user, MEMO, true);
            list.removeIf(row -> type != 0 && d(row, "type") != type
                    || c.str("month") != null && !row.get("createTime").getAsString().startsWith(month));
            return s.page(c, list);
        });
        s.auth("profit/statistic", c -> {
            List<JsonObject> rows = log(s, c.user, MEMO, true);
            JsonObject statistic = new JsonObject();
            statistic.add("totalProfit", sums(rows, ""));
            statistic.add("yearProfit", sums(rows, now().substring(0, 4)));
            statistic.addProperty("allProfit", num(statistic.getAsJsonObject("totalProfit"), "totalProfit"));
            List<JsonObject> trends = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                JsonObject day = new JsonObject();
                day.addProperty("day", time(System.currentTimeMillis() - i * DAY).substring(0, 10));
                day.addProperty("profit", num(sums(rows, day.get("day").getAsString()), "totalProfit"));
                trends.add(day);
            }
            statistic.add("trends", s.gson.toJsonTree(trends));
            return statistic;
        });
    }

    /**
     * Changes one of a user's balances (coin MEMO or MONEY) by amount and the part of it held (by open
     * trades and the locker) by hold, logging what moves under title. What is taken or held must be free.
     */
    static void move(ParkServer s, JsonObject user, String coin, double amount, double hold, String title) throws Fail {
        double total = round(num(user, "total" + coin) + amount);
        double frozen = round(num(user, "frozen" + coin) + hold);
        if (amount < hold && total < frozen) {
            throw new Fail(coin.equals(MEMO) ? "可用memo不足" : "余额不足");
        }
        user.addProperty("total" + coin, total);
        user.addProperty("frozen" + coin, frozen);
        if (amount != 0) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s.newId());
            row.add("userId", user.get("userId"));
            row.addProperty("coin", coin);
            row.addProperty("profit", amount);
            row.addProperty("typeName", title);
            row.addProperty("createTime", now());
            for (JsonObject type : s.seedObjects("profitTypes")) {
                if (type.get("name").getAsString().equals(title)) {
                    row.add("type", type.get("id"));
                }
            }
            list(s.seed, "walletLog").add(row);
        }
    }

    /** A user's wallet log rows of one coin, newest first: all, or only income. */
    static List<JsonObject> log(ParkServer s, JsonObject user, String coin, boolean income) {
        List<JsonObject> rows = where(s, "walletLog", "userId", (long) d(user, "userId"));
        rows.removeIf(row -> !row.get("coin").getAsString().equals(coin) || income && d(row, "profit") <= 0);
        return rows;
    }

    /** Income whose time starts with prefix, summed as TotalProfit shows it. */
    static JsonObject sums(List<JsonObject> rows, String prefix) {
        JsonObject sums = new JsonObject();
        for (JsonObject row : rows) {
            int type = (int) d(row, "type");
            String kind = type == 3 ? "mineProfit" : type == 2 ? "inviteProfit" : type == 10 ? "memoirProfit"
                    : type == 6 || type == 8 || type == 9 ? "memorialProfit" : null;
            for (String key : new String[]{"totalProfit", kind}) {
                if (key != null && row.get("createTime").getAsString().startsWith(prefix)) {
                    sums.addProperty(key, round(num(sums, key) + d(row, "profit")));
                }
            }
        }
        return sums;
    }

    static JsonObject rank(ParkServer s, Call c, List<JsonObject> users) {
        users.sort((a, b) -> Double.compare(num(b, "totalMemoCount"), num(a, "totalMemoCount")));
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject user : users) {
            JsonObject rank = brief(user);
            rank.addProperty("rank", ranks.size() + 1);
            rank.addProperty("memo", num(user, "totalMemoCount"));
            ranks.add(rank);
        }
        JsonObject my = new JsonObject();
        my.addProperty("myRank", users.indexOf(c.user) + 1);
        my.addProperty("totalCount", users.size());
        my.add("rankList", s.gson.toJsonTree(s.page(c, ranks)));
        return my;
    }

    /** Where a user's certified ID number says they come from (its province digits), or null. */
    static String area(JsonObject user) {
        JsonObject certification = user.has("certification") ? user.getAsJsonObject("certification") : null;
        return certification == null || !certification.has("certificateNo") ? null
                : certification.get("certificateNo").getAsString().substring(0, 2);
    }

    static JsonObject predict(ParkServer s, double count) {
        JsonObject rule = s.seed.getAsJsonObject("memoLocker");
        double percent = rule.get("dayProfitPercent").getAsDouble();
        JsonObject predict = new JsonObject();
        predict.addProperty("lockAmount", count);
        predict.addProperty("predictProfitPercent", percent);
        predict.addProperty("dayProfit", round(count * percent / 100));
        predict.addProperty("totalProfit", round(count * percent / 100 * rule.get("lockDays").getAsInt()));
        predict.addProperty("expireTime", time(System.currentTimeMillis() + rule.get("lockDays").getAsInt() * DAY));
        return predict;
    }

    /** Brings a locker's profit up to now (each begun day pays a day's profit) and frees its memo at expiry. */
    static JsonObject locker(ParkServer s, JsonObject locker) throws Fail {
        long age = System.currentTimeMillis() - locker.get("lockMillis").getAsLong();
        double days = d(locker, "lockDays");
        double total = round(d(locker, "dayProfit") * Math.min(days, age / DAY + 1));
        locker.addProperty("profitTotal", total);
        locker.addProperty("profitAvailable", round(total - d(locker, "withdrawn")));
        JsonObject owner = s.users.get((long) d(locker, "userId"));
        if (age >= days * DAY && !locker.has("released") && owner != null) {
            move(s, owner, MEMO, 0, -d(locker, "lockAmount"), null);
            locker.addProperty("released", 1);
        }
        return locker;
    }

    static JsonObject trade(ParkServer s, Call c) throws Fail {
        JsonObject trade = one(s, "flashTrades", "id", c.num("flashTradeId", -1), "订单不存在");
        if (d(trade, "tradeStatus") != 1) {
            throw new Fail("订单已失效");
        }
        return trade;
    }

    static JsonObject address(ParkServer s, Call c, boolean add) throws Fail {
        JsonObject type = one(s, "walletTypes", "id", c.num("walletType", -1), "请选择地址类型");
        String address = c.required("walletAddress", "请输入地址");
        JsonObject row = add ? add(s, c, "walletAddresses") : mine(s, c, "walletAddresses", "walletId");
        row.add("walletId", row.get("id"));
        row.add("walletType", type.get("id"));
        row.add("walletName", type.get("walletType"));
        row.addProperty("walletAddress", address);
        row.addProperty("authType", 0);
        return row;
    }

    /** The other users in the caller's friend rows of a status: both ways, or only those sent (out) or got. */
    static List<JsonObject> friends(ParkServer s, long me, int status, Boolean out) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : where(s, "friends", "status", status)) {
            boolean from = d(row, "userId") == me;
            JsonObject other = s.users.get((long) d(row, from ? "relationUserId" : "userId"));
            if ((from || d(row, "relationUserId") == me) && other != null && (out == null || out == from)) {
                list.add(other);
            }
        }
        return list;
    }

    static boolean answer(ParkServer s, Call c, int status) throws Fail {
        for (JsonObject row : where(s, "friends", "relationUserId", c.userId())) {
            JsonObject other = s.users.get((long) d(row, "userId"));
            if (d(row, "userId") == c.num("relationUserId", -1) && d(row, "status") == 0 && other != null) {
                row.addProperty("status", status);
                return true;
            }
        }
        throw new Fail("亲友申请不存在");
    }

    /** Adds a memorial relation row from one memorial to another, with the request's relation and remark. */
    static JsonObject relate(ParkServer s, Call c, JsonObject from, JsonObject to, int status) {
        JsonObject row = add(s, c, "relations");
        row.add("memorialId", from.get("memorialId"));
        row.add("relationMemorialId", to.get("memorialId"));
        row.addProperty("status", status);
        return row;
    }

    /** Answers a relation waiting for the caller (status 0); the asking side's row (3) follows. */
    static JsonObject reply(ParkServer s, Call c, int status, int asker) throws Fail {
        JsonObject row = one(s, "relations", "id", c.num("relationId", -1), "关系不存在");
        if (d(row, "status") != 0) {
            throw new Fail("该申请已处理");
        }
        row.addProperty("status", status);
        for (JsonObject back : where(s, "relations", "memorialId", (long) d(row, "relationMemorialId"))) {
            if (d(back, "relationMemorialId") == d(row, "memorialId") && d(back, "status") == 3) {
                back.addProperty("status", asker);
            }
        }
        return row;
    }

    static List<JsonObject> invitees(ParkServer s, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : s.users.values()) {
            if (user.get("inviterCode").equals(other.get("invitedBy"))) {
                list.add(other);
            }
        }
        return list;
    }

    static JsonObject invitee(JsonObject user, int type) {
        JsonObject invitee = brief(user);
        invitee.add("cellphone", user.get("cellphone"));
        invitee.addProperty("invitorType", type);
        return invitee;
    }

    /** The invite poster: a PNG of the invite link's QR code. */
    static Buffer poster(String link) throws Fail {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
            }
            Buffer png = new Buffer();
            ImageIO.write(image, "png", png.outputStream());
            return png;
        } catch (WriterException | IOException e) {
            throw new Fail(e.getMessage());
        }
    }

    /** A user as SimpleUserInfo shows one. */
    static JsonObject brief(JsonObject user) {
        JsonObject brief = new JsonObject();
        for (String key : new String[]{"userId", "nickname", "avatar", "bigAvatar", "grade", "validated"}) {
            brief.add(key, user.get(key));
        }
        if (d(user, "validated") == 1 && user.has("certification")) {
            brief.add("validatedName", user.getAsJsonObject("certification").get("name"));
        }
        return brief;
    }

    static List<JsonObject> briefs(List<JsonObject> users) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users) {
            list.add(brief(user));
        }
        return list;
    }

    /** Stores the request's body as a new row of the caller's in a table. */
    static JsonObject add(ParkServer s, Call c, String table) {
        JsonObject row = c.body.deepCopy();
        row.addProperty("id", s.newId());
        row.addProperty("userId", c.userId());
        row.addProperty("createTime", now());
        list(s.seed, table).add(row);
        return row;
    }

    /** The first row of a table (or a seed list) whose key has the value. */
    static JsonObject one(ParkServer s, String table, String key, long value, String missing) throws Fail {
        List<JsonObject> rows = where(s, table, key, value);
        if (rows.isEmpty()) {
            throw new Fail(missing);
        }
        return rows.get(0);
    }

    /** The caller's own row whose id the request gives under key. */
    static JsonObject mine(ParkServer s, Call c, String table, String key) throws Fail {
        JsonObject row = one(s, table, "id", c.num(key, -1), "记录不存在");
        if (d(row, "userId") != c.userId()) {
            throw new Fail("记录不存在");
        }
        return row;
    }

    /** The rows (newest first) older than the maxId cursor, as many as pageSize; totalCount counts them all. */
    static List<JsonObject> cursor(Call c, List<JsonObject> rows) {
        c.total = rows.size();
        rows.removeIf(row -> d(row, "id") >= c.num("maxId", Long.MAX_VALUE));
        return rows.subList(0, Math.min(rows.size(), (int) c.num("pageSize", 20)));
    }

    static double amount(Call c, String key, String message) throws Fail {
        double amount = Double.parseDouble(c.required(key, message));
        if (amount <= 0) {
            throw new Fail(message);
        }
        return amount;
    }

    static double num(JsonObject o, String key) {
        return Math.max(0, d(o, key));
    }

    static double round(double value) {
        return Math.round(value * 1e6) / 1e6;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
