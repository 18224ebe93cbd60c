// Part of the backend stand-in (see ParkServer): search, a memorial's page, tabs and memo page, follows,
// the BROWSE link-work feed, the red-packet quiz, image upload and real-name certification.
package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import okio.ByteString;
import parkserver.ParkServer.Call;
import parkserver.ParkServer.Fail;

final class ParkRoutes {
    private static final int LINK = 8;

    static void register(ParkServer s) {
        Map<Long, Integer> feed = new HashMap<>();
        Map<Long, JsonObject> quizzes = new HashMap<>();
        Random random = new Random();
        s.open("search/hotSearch", c -> {
            List<JsonObject> words = where(s, "hotWords", null, 0);
            words.sort((a, b) -> Double.compare(d(b, "hotValue"), d(a, "hotValue")));
            return words.subList(0, Math.min(10, words.size()));
        });
        s.open("search/keyword", c -> search(s, c, -1));
        s.open("search/keywordAndCemeteryId", c -> search(s, c, c.num("cemeteryId", -1)));
        s.open("memorial/detail", c -> info(s, c, memorial(s, c)));
        s.open("memorial/address", c -> memorial(s, c).get("address"));
        s.open("memorial/memory", c -> {
            JsonObject info = info(s, c, memorial(s, c));
            info.add("comments", s.gson.toJsonTree(gifts(s, c, true)));
            info.add("presents", s.gson.toJsonTree(gifts(s, c, false)));
            return info;
        });
        s.auth("memorial/attention", c -> {
            JsonArray follows = list(c.user, "follows");
            JsonElement id = memorial(s, c).get("memorialId");
            if (!follows.contains(id)) {
                follows.add(id);
            }
            return true;
        });
        s.auth("memorial/attention/cancel", c -> {
            if (!list(c.user, "follows").remove(new JsonPrimitive(c.num("memorialId", -1)))) {
                throw new Fail("未关注该记忆馆");
            }
            return true;
        });
        s.auth("memorial/attention/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : list(c.user, "follows")) {
                list.add(info(s, c, find(s, id.getAsLong())));
            }
            return list;
        });
        s.auth("memorial/report", c -> report(s, c, "memorialId", memorial(s, c).get("memorialId")));
        s.open("memorial/comment/list", c -> s.page(c, gifts(s, c, true)));
        s.open("memorial/memory/presents", c -> s.page(c, gifts(s, c, false)));
        s.auth("user/bag", c -> list(c.user, "bag"));
        s.auth("memorial/comment/add", c -> {
            JsonObject memorial = memorial(s, c);
            String text = c.required("comment", "请输入留言");
            int amount = (int) c.num("goodsAmount", 1);
            JsonObject bag = take(c.user, c.num("goodsSkuId", -1), amount);
            JsonObject gift = new JsonObject();
            gift.addProperty("id", s.newId());
            gift.add("memorialId", memorial.get("memorialId"));
            gift.addProperty("comment", text);
            gift.addProperty("goodsAmount", amount);
            gift.add("goodsSkuId", bag.get("goodsSkuId"));
            gift.add("goodsSpuId", bag.get("goodsSpuId"));
            gift.add("goodsName", bag.get("goodsSpuName"));
            gift.add("picture", bag.get("goodsMainPic"));
            gift.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonObject user = new JsonObject();
            for (String key : new String[]{"userId", "nickname", "avatar", "bigAvatar", "grade", "validated"}) {
                user.add(key, c.user.get(key));
            }
            gift.add("userInfo", user);
            list(s.seed, "gifts").add(gift);
            double hot = Math.max(0, d(memorial, "hot")) + amount;
            memorial.addProperty("hot", hot);
            memorial.addProperty("hotValue", hot);
            return true;
        });
        s.auth("memorial/comment/clear", c -> {
            for (JsonObject gift : gifts(s, c, true)) {
                if (d(gift, "id") == c.num("commentId", -1)) {
                    take(c.user, (long) d(gift, "goodsSkuId"), 3 * gift.get("goodsAmount").getAsInt());
                    gift.remove("comment");
                    return true;
                }
            }
            throw new Fail("留言不存在");
        });
        s.open("memorial/work/list", c -> s.page(c, works(s, c.num("memorialId", -1), false)));
        s.open("memorial/work/link/list", c -> s.page(c, works(s, c.num("memorialId", -1), true)));
        s.open("memorial/relation/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject relation : where(s, "relations", "memorialId", c.num("memorialId", -1))) {
                JsonObject view = relation.deepCopy();
                JsonObject other = find(s, (long) d(relation, "relationMemorialId"));
                if (other == null) {
                    continue;
                }
                view.add("relationMemorialName", other.get("name"));
                view.add("relationMemorialAvatar", other.get("avatar"));
                view.add("isPublic", other.get("isPublic"));
                list.add(view);
            }
            return s.page(c, list);
        });
        s.open("memorial/trade", c -> {
            List<JsonObject> list = where(s, "trades", "goodsId", c.num("memorialId", -1));
            list.removeIf(trade -> d(trade, "goodsType") != 1);
            return list;
        });
        s.open("memorial/work/show/next", c -> show(s, c, feed, 1));
        s.open("memorial/work/show/pre", c -> show(s, c, feed, -1));
        s.auth("memorial/work/show/agree", c -> {
            JsonObject work = work(s, c);
            JsonArray agreed = list(c.user, "agreedWorks");
            if (agreed.contains(work.get("workId"))) {
                throw new Fail("已经点过赞了");
            }
            agreed.add(work.get("workId"));
            work.addProperty("agreeCount", (int) Math.max(0, d(work, "agreeCount")) + 1);
            return true;
        });
        s.auth("memorial/work/link/report", c -> report(s, c, "workId", work(s, c).get("workId")) != null);
        s.auth("memorial/work/link/add", c -> {
            JsonObject work = new JsonObject();
            work.addProperty("workId", s.newId());
            work.add("memorialId", memorial(s, c).get("memorialId"));
            work.addProperty("workType", LINK);
            work.addProperty("title", c.required("name", "请输入标题"));
            work.addProperty("relateUrl", c.required("url", "请输入链接"));
            work.addProperty("publicTime", c.required("publicTime", "请选择公开时间"));
            try {
                work.addProperty("publicStatus", new SimpleDateFormat("yyyy-MM-dd").parse(c.str("publicTime")).after(new Date()) ? 0 : 1);
            } catch (ParseException e) {
                throw new Fail("公开时间不正确");
            }
            work.addProperty("userId", c.userId());
            work.addProperty("agreeCount", 0);
            list(s.seed, "works").add(work);
            return work;
        });
        s.auth("mine/question", c -> {
            List<JsonObject> questions = s.seedObjects("questions");
            JsonObject quiz = questions.get(random.nextInt(questions.size())).deepCopy();
            quiz.addProperty("code", UUID.randomUUID().toString().substring(0, 8));
            quizzes.put(c.userId(), quiz);
            JsonObject shown = quiz.deepCopy();
            shown.remove("answer");
            return shown;
        });
        s.auth("mine/redpacket", c -> {
            JsonObject quiz = quizzes.remove(c.userId());
            if (quiz == null || !quiz.get("code").getAsString().equals(c.str("code")) || d(quiz, "id") != c.num("questionId", -1)) {
                throw new Fail("红包已失效");
            }
            JsonObject packet = new JsonObject();
            packet.add("questionId", quiz.get("id"));
            packet.addProperty("userId", c.userId());
            String answer = quiz.get("answer").getAsString();
            if (!answer.equals(c.str("answer"))) {
                c.message = "回答错误，正确答案是：" + answer;
                return packet;
            }
            double bonus = (1 + random.nextInt(100)) / 100.0;
            packet.addProperty("id", s.newId());
            packet.addProperty("bonus", bonus);
            c.user.addProperty("totalMemoCount", Math.max(0, d(c.user, "totalMemoCount")) + bonus);
            c.message = "恭喜获得" + bonus + "MEMO";
            return packet;
        });
        // The uploaded file is kept and served at the URL answered, with the type its bytes show.
        s.auth("common/upload/image", c -> {
            ByteString file = c.filePart();
            String type;
            try {
                type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file.toByteArray()));
            } catch (IOException e) {
                throw new Fail(e.getMessage());
            }
            String path = "upload/" + s.newId() + ".jpg";
            s.open(path, x -> new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                    .setBody(new Buffer().write(file)));
            return s.url(path);
        });
        s.auth("user/certification2", c -> {
            c.required("name", "请输入姓名");
            c.required("certificateNo", "请输入身份证号");
            c.user.add("certification", c.body);
            c.user.addProperty("validateStatusName", "审核中");
            return true;
        });
    }

    /** A number from a JSON object, -1 when missing. */
    static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsDouble();
    }

    /** An array member of o (a user, or the seed object holding the server's tables), made when missing. */
    static JsonArray list(JsonObject o, String name) {
        if (!o.has(name)) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    /** The rows of a table whose key has the value (every row when key is null), newest first. */
    static List<JsonObject> where(ParkServer s, String table, String key, long value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list(s.seed, table)) {
            if (key == null || d(e.getAsJsonObject(), key) == value) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        return rows;
    }

    static JsonObject find(ParkServer s, long memorialId) {
        for (JsonObject memorial : s.memorials) {
            if (d(memorial, "memorialId") == memorialId) {
                return memorial;
            }
        }
        return null;
    }

    /** The memorial that the request names, when it is public or the caller's own. */
    static JsonObject memorial(ParkServer s, Call c) throws Fail {
        JsonObject memorial = find(s, c.num("memorialId", -1));
        if (memorial == null) {
            throw new Fail("记忆馆不存在");
        }
        if (d(memorial, "isPublic") != 1 && (c.user == null || d(memorial, "userId") != c.userId())) {
            throw new Fail("此记忆馆暂未开放");
        }
        return memorial;
    }

    /** A memorial as MemorialInfo shows it to the caller. */
    static JsonObject info(ParkServer s, Call c, JsonObject memorial) {
        JsonObject info = memorial.deepCopy();
        JsonElement id = memorial.get("memorialId");
        int subscribers = 0;
        for (JsonObject user : s.users.values()) {
            subscribers += list(user, "follows").contains(id) ? 1 : 0;
        }
        info.add("id", id);
        info.addProperty("hotIndex", Math.max(0, d(memorial, "hot")));
        info.addProperty("subscribeCount", subscribers);
        info.addProperty("attentioned", c.user != null && list(c.user, "follows").contains(id) ? 1 : 0);
        List<JsonObject> gifts = where(s, "gifts", "memorialId", id.getAsLong());
        info.addProperty("presentCount", gifts.size());
        gifts.removeIf(gift -> !gift.has("comment"));
        info.addProperty("commentCount", gifts.size());
        if (!info.has("tags") && memorial.has("mainTag")) {
            list(info, "tags").add(memorial.get("mainTag"));
        }
        JsonArray albums = new JsonArray();
        for (JsonElement album : list(info, "albums")) {
            JsonObject picture = album.isJsonObject() ? album.getAsJsonObject() : new JsonObject();
            if (!album.isJsonObject()) {
                picture.add("imageUrl", album);
            }
            albums.add(picture);
        }
        info.add("albums", albums);
        return info;
    }

    /** The gifts left at the request's memorial, newest first: only those still carrying a comment, or all. */
    static List<JsonObject> gifts(ParkServer s, Call c, boolean comments) {
        List<JsonObject> gifts = where(s, "gifts", "memorialId", c.num("memorialId", -1));
        if (comments) {
            gifts.removeIf(gift -> !gift.has("comment"));
        }
        return gifts;
    }

    /** Takes count of one gift (by goodsSkuId) out of the user's bag. */
    static JsonObject take(JsonObject user, long skuId, int count) throws Fail {
        JsonArray bag = list(user, "bag");
        for (JsonElement e : bag) {
            JsonObject item = e.getAsJsonObject();
            int left = item.get("goodsCount").getAsInt() - count;
            if (d(item, "goodsSkuId") == skuId && count > 0 && left >= 0) {
                item.addProperty("goodsCount", left);
                if (left == 0) {
                    bag.remove(e);
                }
                return item;
            }
        }
        throw new Fail("背包中的礼物不足");
    }

    static JsonObject report(ParkServer s, Call c, String key, JsonElement target) throws Fail {
        c.required("reportType", "请选择举报类型");
        JsonObject report = new JsonObject();
        report.addProperty("id", s.newId());
        report.addProperty("userId", c.userId());
        report.add(key, target);
        report.add("type", c.body.get("reportType"));
        report.add("desc", c.body.get("reportContent"));
        report.addProperty("status", 0);
        list(s.seed, "reports").add(report);
        return report;
    }

    /** Memorials whose name holds the keyword, in one cemetery unless cemeteryId is -1; counts the keyword's heat. */
    static List<JsonObject> search(ParkServer s, Call c, long cemeteryId) {
        String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
        if (!keyword.isEmpty() && c.num("pageNum", 1) <= 1) {
            JsonObject word = null;
            for (JsonObject hot : where(s, "hotWords", null, 0)) {
                word = keyword.equals(hot.get("word").getAsString()) ? hot : word;
            }
            if (word == null) {
                word = new JsonObject();
                word.addProperty("id", s.newId());
                word.addProperty("word", keyword);
                word.addProperty("status", 1);
                list(s.seed, "hotWords").add(word);
            }
            word.addProperty("hotValue", Math.max(0, d(word, "hotValue")) + 1);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject memorial : s.memorials) {
            if (memorial.get("name").getAsString().contains(keyword) && (cemeteryId == -1 || d(memorial, "cemeteryId") == cemeteryId)) {
                JsonObject view = memorial.deepCopy();
                for (JsonObject grade : s.seedObjects("grades")) {
                    if (d(grade, "id") == d(memorial, "grade")) {
                        view.add("gradeName", grade.get("description"));
                    }
                }
                list.add(view);
            }
        }
        return s.page(c, list);
    }

    /** A memorial's link works or its other works (every memorial's public links when memorialId is -1). */
    static List<JsonObject> works(ParkServer s, long memorialId, boolean links) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject work : where(s, "works", null, 0)) {
            boolean mine = memorialId == -1 ? d(work, "publicStatus") > 0 : d(work, "memorialId") == memorialId;
            JsonObject memorial = find(s, (long) d(work, "memorialId"));
            if (mine && (d(work, "workType") == LINK) == links && memorial != null) {
                JsonObject view = work.deepCopy();
                view.add("memorialName", memorial.get("memorialName"));
                view.add("memorialAvatar", memorial.get("avatar"));
                if (!view.has("avatar")) {
                    view.add("avatar", memorial.get("avatar"));
                }
                list.add(view);
            }
        }
        return list;
    }

    static JsonObject work(ParkServer s, Call c) throws Fail {
        List<JsonObject> found = where(s, "works", "workId", c.num("workId", -1));
        if (found.isEmpty()) {
            throw new Fail("作品不存在");
        }
        return found.get(0);
    }

    /** Steps the caller's place in the feed of public link works and answers the work there. */
    static JsonObject show(ParkServer s, Call c, Map<Long, Integer> feed, int step) {
        List<JsonObject> links = works(s, -1, true);
        if (links.isEmpty()) {
            return null;
        }
        long viewer = c.user == null ? 0 : c.userId();
        int at = Math.floorMod(feed.getOrDefault(viewer, -1) + step, links.size());
        feed.put(viewer, at);
        return links.get(at);
    }
}
