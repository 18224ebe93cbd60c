// Part of the backend stand-in (see ParkServer): the market: listings of memorials (goods type 1) and
// gifts (2) for yuan, buy orders for gifts (3), trade records, and the memorials a user manages.
package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import parkserver.ParkServer.Call;
import parkserver.ParkServer.Fail;

import static parkserver.ParkRoutes.d;
import static parkserver.ParkRoutes.find;
import static parkserver.ParkRoutes.list;

final class MarketRoutes {
    private static final String[] STATUS = {"已取消", "交易中", "交易成功"};

    static void register(ParkServer s) {
        JsonArray trades = list(s.seed, "trades");
        // The trades in the data file: past records, and the park's own listings (memorials it holds, added to the park's; gifts; buy orders).
        for (JsonElement e : trades) {
            JsonObject trade = e.getAsJsonObject();
            if (trade.has("memorial")) {
                s.memorials.add(trade.remove("memorial").getAsJsonObject());
            }
            long type = (long) d(trade, "goodsType");
            JsonObject goods = type == 1 ? memorial(find(s, (long) d(trade, "goodsId")))
                    : type == 2 ? gift(s, trade.getAsJsonObject("item")) : order(s, (long) d(trade, "goodsCategory"));
            for (String key : goods.keySet()) {
                if (!trade.has(key)) {
                    trade.add(key, goods.get(key));
                }
            }
            status(trade, trade.has("tradeStatus") ? trade.get("tradeStatus").getAsInt() : 1);
        }
        s.open("trade/market/goods/category", c -> s.page(c, categories(s, c.num("goodsType", -1))));
        s.auth("trade/market/goods/list", c -> {
            long type = c.num("goodsType", -1), category = c.num("goodsCategory", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject memorial : type == 1 ? s.memorials : new ArrayList<JsonObject>()) {
                if (d(memorial, "userId") == c.userId() && (category == -1 || d(memorial, "grade") == category)
                        && on(trades, memorial.get("memorialId")) == null) {
                    list.add(memorial(memorial));
                }
            }
            for (JsonElement e : type == 2 ? list(c.user, "bag") : new JsonArray()) {
                if (category == -1 || category(s, e.getAsJsonObject()) == category) {
                    list.add(gift(s, e.getAsJsonObject()));
                }
            }
            return s.page(c, list);
        });
        s.auth("trade/publish", c -> {
            double price = price(c);
            long type = c.num("goodsType", -1);
            JsonObject trade;
            if (type == 1) {
                JsonObject memorial = LifeRoutes.own(s, c, c.num("goodsId", -1));
                if (on(trades, memorial.get("memorialId")) != null) {
                    throw new Fail("该记忆馆已在出售中");
                }
                trade = memorial(memorial);
            } else if (type == 2) {
                JsonObject item = ParkRoutes.take(c.user, c.num("goodsId", -1), 1).deepCopy();
                item.addProperty("goodsCount", 1);
                trade = gift(s, item);
                trade.add("item", item);
            } else {
                throw new Fail("请选择商品类型");
            }
            trade.addProperty("price", price);
            return open(s, c, trades, trade, "seller");
        });
        s.auth("trade/buyOrder/publish", c -> {
            JsonObject order = order(s, c.num("goodsCategory", -1));
            long count = c.num("goodsCount", 0);
            if (order == null || count <= 0) {
                throw new Fail(order == null ? "请选择商品分类" : "请输入数量");
            }
            double price = price(c);
            MyRoutes.move(s, c.user, MyRoutes.MONEY, 0, price * count, null);
            order.addProperty("goodsCount", count);
            order.addProperty("price", price);
            return open(s, c, trades, order, "buyer");
        });
        s.open("trade/market/tradelist", c -> {
            long category = c.num("goodsCategory", -1), sort = c.num("sortType", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : trades) {
                JsonObject trade = e.getAsJsonObject();
                if (d(trade, "tradeStatus") == 1 && d(trade, "goodsType") == c.num("goodsType", -1)
                        && (category == -1 || d(trade, "goodsCategory") == category)) {
                    list.add(trade);
                }
            }
            if (sort == 2) {
                Collections.reverse(list);
            } else if (sort > 2) {
                list.sort((a, b) -> Double.compare(d(sort == 3 ? a : b, "price"), d(sort == 3 ? b : a, "price")));
            }
            return s.page(c, list);
        });
        s.auth("trade/buy", c -> {
            JsonObject trade = trade(trades, c);
            // The park's own listing has no seller account: the price only leaves the buyer.
            JsonObject seller = s.users.get((long) d(trade, "sellerUserId"));
            if (d(trade, "goodsType") == 3 || seller == c.user) {
                throw new Fail(seller == c.user ? "不能购买自己发布的商品" : "该商品不能买入");
            }
            MyRoutes.move(s, c.user, MyRoutes.MONEY, -d(trade, "price"), 0, "市场购买");
            if (seller != null) {
                MyRoutes.move(s, seller, MyRoutes.MONEY, d(trade, "price"), 0, "订单收入");
            }
            if (d(trade, "goodsType") == 1) {
                JsonObject memorial = find(s, (long) d(trade, "goodsId"));
                memorial.add("userId", c.user.get("userId"));
                memorial.addProperty("type", 2);
            } else {
                give(c.user, trade.getAsJsonObject("item"), 1);
            }
            return close(trade, c.user, "buyer");
        });
        s.auth("trade/buyOrder/sell", c -> {
            JsonObject order = trade(trades, c);
            JsonObject buyer = s.users.get((long) d(order, "buyerUserId"));
            if (d(order, "goodsType") != 3 || buyer == c.user) {
                throw new Fail(buyer == c.user ? "不能卖给自己的买单" : "该商品不能卖出");
            }
            JsonObject item = null;
            for (JsonElement e : list(c.user, "bag")) {
                JsonObject gift = e.getAsJsonObject();
                boolean more = item == null || d(gift, "goodsCount") > d(item, "goodsCount");
                item = category(s, gift) == d(order, "goodsCategory") && more ? gift : item;
            }
            if (item == null) {
                throw new Fail("背包中没有该类礼物");
            }
            // As many as asked, up to what the order still wants and the bag holds.
            int count = (int) Math.min(Math.min(Math.max(1, c.num("goodsCount", 1)), d(order, "goodsCount")), d(item, "goodsCount"));
            JsonObject sold = ParkRoutes.take(c.user, (long) d(item, "goodsSkuId"), count);
            double amount = count * d(order, "price");
            // The park's own buy order has no buyer account: the goods leave the seller only.
            if (buyer != null) {
                give(buyer, sold, count);
                MyRoutes.move(s, buyer, MyRoutes.MONEY, -amount, -amount, "市场购买");
            }
            MyRoutes.move(s, c.user, MyRoutes.MONEY, amount, 0, "订单收入");
            order.addProperty("goodsCount", (int) d(order, "goodsCount") - count);
            if (d(order, "goodsCount") == 0) {
                close(order, null, null);
            }
            JsonObject deal = order.deepCopy();
            deal.addProperty("tradeId", s.newId());
            deal.addProperty("goodsCount", count);
            trades.add(deal);
            return close(deal, c.user, "seller");
        });
        s.auth("trade/cancel", c -> {
            JsonObject trade = trade(trades, c);
            boolean order = d(trade, "goodsType") == 3;
            if (d(trade, order ? "buyerUserId" : "sellerUserId") != c.userId()) {
                throw new Fail("无权取消该交易");
            }
            if (order) {
                double held = d(trade, "price") * d(trade, "goodsCount");
                MyRoutes.move(s, c.user, MyRoutes.MONEY, 0, -held, null);
            } else if (trade.has("item")) {
                give(c.user, trade.getAsJsonObject("item"), 1);
            }
            return status(trade, 0);
        });
        s.open("trade/tradeHistory", c -> {
            boolean mine = c.num("type", 1) == 2;
            if (mine && c.user == null) {
                throw new Fail(ParkServer.CODE_NEED_LOGIN, "请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (int i = trades.size() - 1; i >= 0; i--) {
                JsonObject trade = trades.get(i).getAsJsonObject();
                if (!mine || d(trade, "sellerUserId") == c.userId() || d(trade, "buyerUserId") == c.userId()) {
                    list.add(trade);
                }
            }
            return s.page(c, list);
        });
        s.open("trade/tips", c -> {
            StringBuilder text = new StringBuilder();
            for (JsonObject tip : s.seedObjects("tips")) {
                text.append(tip.get("title").getAsString()).append('\n').append(tip.get("content").getAsString()).append("\n\n");
            }
            return text.toString().trim();
        });
        s.auth("memorial/managedMemorial", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject memorial : LifeRoutes.mine(s, c, 2)) {
                list.add(LifeRoutes.view(s, c, memorial));
            }
            return list;
        });
    }

    static List<JsonObject> categories(ParkServer s, long type) {
        List<JsonObject> list = s.seedObjects("tradeCategories");
        list.removeIf(category -> d(category, "typeId") != type);
        return list;
    }

    /** A new buy order for a category of type 3, or null when there is no such category. */
    static JsonObject order(ParkServer s, long category) {
        for (JsonObject kind : categories(s, 3)) {
            if (d(kind, "id") == category) {
                JsonObject order = new JsonObject();
                order.addProperty("goodsType", 3);
                order.addProperty("goodsTypeId", 3);
                order.add("goodsCategory", kind.get("id"));
                order.addProperty("goodsName", "求购" + kind.get("categoryName").getAsString());
                return order;
            }
        }
        return null;
    }

    /** The mall category of a gift in a bag. */
    static long category(ParkServer s, JsonObject item) {
        for (JsonObject goods : s.seedObjects("goods")) {
            if (d(goods, "spuId") == d(item, "goodsSpuId")) {
                return (long) d(goods, "categoryId");
            }
        }
        return -1;
    }

    static double price(Call c) throws Fail {
        try {
            double price = Double.parseDouble(c.required("price", "请输入价格"));
            if (price > 0) {
                return price;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail("请输入正确的价格");
    }

    /** The trade in progress that lists the memorial, or null. */
    static JsonObject on(JsonArray trades, JsonElement memorialId) {
        for (JsonElement e : trades) {
            JsonObject trade = e.getAsJsonObject();
            if (d(trade, "goodsType") == 1 && d(trade, "tradeStatus") == 1 && trade.get("goodsId").equals(memorialId)) {
                return trade;
            }
        }
        return null;
    }

    static JsonObject trade(JsonArray trades, Call c) throws Fail {
        JsonObject trade = LifeRoutes.row(trades, "tradeId", c.num("tradeId", -1), "交易不存在");
        if (d(trade, "tradeStatus") != 1) {
            throw new Fail("该交易已结束");
        }
        return trade;
    }

    /** A memorial as TradeInfo shows it. */
    static JsonObject memorial(JsonObject memorial) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsType", 1);
        goods.addProperty("goodsTypeId", 1);
        goods.add("goodsCategory", memorial.get("grade"));
        goods.add("goodsGrade", memorial.get("grade"));
        goods.add("goodsId", memorial.get("memorialId"));
        goods.add("goodsName", memorial.get("name"));
        goods.add("goodsMainPic", memorial.get("avatar"));
        goods.add("goodsAvatar", memorial.get("avatar"));
        goods.add("goodsDescription", memorial.get("memorialName"));
        goods.addProperty("goodsCount", 1);
        return goods;
    }

    /** A gift from a bag as TradeInfo shows it. */
    static JsonObject gift(ParkServer s, JsonObject item) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsType", 2);
        goods.addProperty("goodsTypeId", 2);
        goods.addProperty("goodsCategory", category(s, item));
        goods.add("goodsId", item.get("goodsSkuId"));
        goods.addProperty("goodsName", item.get("goodsSpuName").getAsString() + " " + item.get("goodsSkuName").getAsString());
        goods.add("goodsMainPic", item.get("goodsMainPic"));
        goods.add("goodsAvatar", item.get("goodsMainPic"));
        goods.add("goodsDescription", item.get("goodsSkuName"));
        goods.add("goodsCount", item.get("goodsCount"));
        return goods;
    }

    /** Puts count of a gift into a user's bag. */
    static void give(JsonObject user, JsonObject item, int count) {
        JsonArray bag = list(user, "bag");
        for (JsonElement e : bag) {
            if (d(e.getAsJsonObject(), "goodsSkuId") == d(item, "goodsSkuId")) {
                e.getAsJsonObject().addProperty("goodsCount", e.getAsJsonObject().get("goodsCount").getAsInt() + count);
                return;
            }
        }
        JsonObject gift = item.deepCopy();
        gift.add("userId", user.get("userId"));
        gift.addProperty("goodsCount", count);
        bag.add(gift);
    }

    /** Lists a new trade in progress, published by the caller as seller or buyer. */
    static JsonObject open(ParkServer s, Call c, JsonArray trades, JsonObject trade, String role) {
        trade.addProperty("tradeId", s.newId());
        trade.addProperty("publishTime", MyRoutes.now());
        trade.add(role + "UserId", c.user.get("userId"));
        trade.add(role + "Info", LifeRoutes.who(c.user));
        trades.add(trade);
        return status(trade, 1);
    }

    /** Ends a trade as done, the user (when given) taking the role. */
    static JsonObject close(JsonObject trade, JsonObject user, String role) {
        if (user != null) {
            trade.add(role + "UserId", user.get("userId"));
            trade.add(role + "Info", LifeRoutes.who(user));
        }
        trade.addProperty("tradeTime", MyRoutes.now());
        return status(trade, 2);
    }

    static JsonObject status(JsonObject trade, int status) {
        trade.addProperty("tradeStatus", status);
        trade.addProperty("tradeStatusName", STATUS[status]);
        return trade;
    }
}
