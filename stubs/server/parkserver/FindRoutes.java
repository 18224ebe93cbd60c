// Part of the backend stand-in (see ParkServer): the FIND tab's mall (paid from the wallet into the bag),
// volunteers, charity activities and news, the memory-circle feed, the game link, memo mapping and my NFTs.
package parkserver;

import static parkserver.MyRoutes.add;
import static parkserver.MyRoutes.brief;
import static parkserver.MyRoutes.now;
import static parkserver.MyRoutes.one;
import static parkserver.ParkRoutes.d;
import static parkserver.ParkRoutes.list;
import static parkserver.ParkRoutes.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import parkserver.ParkServer.Call;
import parkserver.ParkServer.Fail;

final class FindRoutes {
    static void register(ParkServer s) {
        s.open("order/goods/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : s.seedObjects("goods")) {
                if (d(goods, "categoryId") == c.num("categoryId", -1)) {
                    JsonObject spu = goods.deepCopy();
                    spu.add("id", goods.get("spuId"));
                    spu.add("goodsSpuId", goods.get("spuId"));
                    spu.addProperty("relaId", (int) Math.max(0, d(goods, "relaId")));
                    spu.addProperty("sales", Math.max(0, d(goods, "sales")));
                    list.add(spu);
                }
            }
            return list;
        });
        s.open("order/goods/sku", c -> where(s, "goodsSkus", "goodsSpuId", c.num("goodsSpuId", -1)));
        s.auth("order/create", c -> {
            JsonObject sku = one(s, "goodsSkus", "id", c.num("goodsSkuId", -1), "该商品没有规格信息");
            JsonObject goods = one(s, "goods", "spuId", (long) d(sku, "goodsSpuId"), "商品不存在");
            int amount = (int) c.num("amount", 1);
            if (amount < 1) {
                throw new Fail("购买数量不正确");
            }
            double total = MyRoutes.round(d(sku, "realPrice") * amount);
            MyRoutes.move(s, c.user, d(sku, "priceType") == 1 ? MyRoutes.MONEY : MyRoutes.MEMO, -total, 0, "商城购买");
            goods.addProperty("sales", Math.max(0, d(goods, "sales")) + amount);
            JsonObject item = new JsonObject();
            item.addProperty("id", s.newId());
            item.add("goodsSkuId", sku.get("id"));
            item.add("goodsSpuId", goods.get("spuId"));
            item.add("goodsSpuName", goods.get("name"));
            item.add("goodsSkuName", sku.get("skuName"));
            item.add("goodsMainPic", sku.get("skuPicture"));
            MarketRoutes.give(c.user, item, amount);
            JsonObject order = add(s, c, "orders");
            for (String key : new String[]{"goodsSpuName", "goodsSkuName", "goodsMainPic"}) {
                order.add(key, item.get(key));
            }
            order.add("originPrice", sku.get("originPrice"));
            order.add("realPrice", sku.get("realPrice"));
            order.addProperty("totalPrice", total);
            return order;
        });
        s.open("user/volunteer/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject volunteer : where(s, "volunteers", null, 0)) {
                JsonObject user = s.users.get((long) d(volunteer, "userId"));
                if (user != null) {
                    list.add(brief(user));
                }
            }
            return s.page(c, list);
        });
        s.auth("user/volunteer/apply", c -> {
            if (!where(s, "volunteers", "userId", c.userId()).isEmpty()) {
                throw new Fail("您已申请过志愿者");
            }
            add(s, c, "volunteers");
            return true;
        });
        s.open("news/activity", c -> {
            String now = now();
            List<JsonObject> list = where(s, "news", "type", 1);
            list.removeIf(news -> c.num("activityType", 1) != (now.compareTo(news.get("startTime").getAsString()) < 0 ? 2
                    : now.compareTo(news.get("endTime").getAsString()) > 0 ? 3 : 1));
            return s.page(c, list);
        });
        s.open("news/cooperation", c -> s.page(c, where(s, "news", "type", 2)));
        s.open("news/detail", c -> one(s, "news", "id", c.num("newsId", -1), "资讯不存在"));
        s.auth("miss/user/center", c -> {
            JsonObject center = brief(c.user);
            center.add("background", c.user.get("background"));
            return center;
        });
        s.auth("miss/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject miss : MyRoutes.cursor(c, where(s, "miss", null, 0))) {
                list.add(view(c, miss));
            }
            return list;
        });
        s.auth("miss/add", c -> {
            JsonArray images = c.body.has("images") ? c.body.getAsJsonArray("images") : new JsonArray();
            if (images.size() == 0 && String.valueOf(c.str("content")).trim().isEmpty()) {
                throw new Fail("请输入内容或上传照片");
            }
            JsonObject miss = add(s, c, "miss");
            miss.remove("images");
            miss.add("pictures", images);
            miss.add("createUser", brief(c.user));
            return view(c, miss);
        });
        s.auth("miss/agree", c -> {
            JsonObject miss = one(s, "miss", "id", c.num("missId", -1), "动态不存在");
            JsonArray agrees = list(miss, "agreeList");
            for (JsonElement e : agrees) {
                if (d(e.getAsJsonObject(), "userId") == c.userId()) {
                    agrees.remove(e);
                    break;
                }
            }
            if (c.num("status", 1) == 1) {
                JsonObject agree = new JsonObject();
                agree.addProperty("id", s.newId());
                agree.add("missId", miss.get("id"));
                agree.add("userId", c.user.get("userId"));
                agree.add("agreeUser", brief(c.user));
                agree.addProperty("agreeTime", now());
                agrees.add(agree);
            }
            return true;
        });
        s.auth("miss/comment/add", c -> {
            JsonObject miss = one(s, "miss", "id", c.num("missId", -1), "动态不存在");
            JsonObject comment = new JsonObject();
            comment.addProperty("comment", c.required("content", "请输入您的评论"));
            comment.add("userId", c.user.get("userId"));
            comment.add("commentUser", brief(c.user));
            comment.addProperty("createTime", now());
            list(miss, "commentList").add(comment);
            return view(c, miss);
        });
        s.auth("game/link", c -> s.seed.get("gameLink").getAsString() + "?userId=" + c.userId());
        s.auth("memo/map/tips", c -> s.seedList("mapTips"));
        s.auth("memo/map/add", c -> {
            JsonObject map = add(s, c, "memoMaps");
            map.addProperty("status", 0);
            return map;
        });
        s.auth("trade/market/myGoods", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject memorial : s.memorials) {
                if (d(memorial, "userId") == c.userId()) {
                    list.add(MarketRoutes.memorial(memorial));
                }
            }
            for (JsonElement e : list(c.user, "bag")) {
                list.add(MarketRoutes.gift(s, e.getAsJsonObject()));
            }
            return s.page(c, list);
        });
    }

    /** A memory-circle post as the caller sees it. */
    static JsonObject view(Call c, JsonObject miss) {
        JsonObject view = miss.deepCopy();
        int agreed = 0;
        for (JsonElement e : list(view, "agreeList")) {
            agreed |= d(e.getAsJsonObject(), "userId") == c.userId() ? 1 : 0;
        }
        view.addProperty("agreed", agreed);
        view.addProperty("agreeCount", list(view, "agreeList").size());
        view.addProperty("commentCount", list(view, "commentList").size());
        return view;
    }
}
