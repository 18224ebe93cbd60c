// Part of the backend stand-in (see ParkServer): app version and settings, the park home, cemeteries.
package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class HomeRoutes {
    static void register(ParkServer s) {
        s.open("app/update", c -> s.seed.get("appVer"));
        s.open("app/config", c -> s.seed.get("appConfig"));
        s.open("common/config", c -> {
            for (JsonObject config : s.seedObjects("configs")) {
                if (config.get("code").getAsString().equals(c.str("code")) || config.get("configId").getAsLong() == c.num("configId", 0)) {
                    return config;
                }
            }
            throw new ParkServer.Fail("没有该配置");
        });
        s.open("index/banners", c -> s.seedList("banners"));
        s.open("index/info", c -> {
            JsonObject home = new JsonObject();
            home.addProperty("tipsCount", s.seedList("tips").size());
            home.add("banners", s.seedList("banners"));
            JsonArray top = new JsonArray();
            for (JsonObject cemetery : s.seedObjects("cemeteries")) {
                if (!cemetery.has("parentId")) {
                    top.add(cemetery);
                }
            }
            home.add("topCemeterys", top);
            home.add("hotMemorials", s.gson.toJsonTree(hottest(s, -1, 10)));
            return home;
        });
        s.open("cemetery/legends", c -> {
            long cemeteryId = c.num("cemeteryId", -1);
            List<JsonObject> legends = new ArrayList<>();
            for (JsonObject cemetery : s.seedObjects("cemeteries")) {
                if (cemetery.has("parentId") && cemetery.get("parentId").getAsLong() == cemeteryId) {
                    JsonObject legend = new JsonObject();
                    legend.add("cemetery", cemetery);
                    legend.add("topMemorials", s.gson.toJsonTree(hottest(s, cemetery.get("cemeteryId").getAsLong(), 5)));
                    legends.add(legend);
                }
            }
            return legends;
        });
        s.open("order/goods/category", c -> s.seedList("goodsCategories"));
        s.open("trade/market/goods/type", c -> s.seedList("tradeGoodsTypes"));
    }

    /** The operators publish a release (AppVer's fields): app/update answers it from then on. Gives the one it replaces. */
    public static JsonObject release(ParkServer s, JsonObject appVer) {
        JsonObject old = s.seed.getAsJsonObject("appVer");
        s.seed.add("appVer", appVer);
        return old;
    }

    /** Memorials, hottest first: every one when cemeteryId is -1 (today's hot, closed ones too), else one cemetery's public ones. */
    static List<JsonObject> hottest(ParkServer s, long cemeteryId, int max) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject memorial : s.memorials) {
            boolean inCemetery = cemeteryId == -1 || memorial.get("cemeteryId").getAsLong() == cemeteryId;
            if (inCemetery && (cemeteryId == -1 || memorial.get("isPublic").getAsInt() == 1)) {
                list.add(memorial);
            }
        }
        list.sort((a, b) -> Double.compare(b.get("hot").getAsDouble(), a.get("hot").getAsDouble()));
        return list.subList(0, Math.min(max, list.size()));
    }
}
