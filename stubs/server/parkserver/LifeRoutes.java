// Part of the backend stand-in (see ParkServer): my memorials and their life stories, countries and
// regions, memoirs with chapters and comments, my will, reminders and link works.
package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import parkserver.ParkServer.Call;
import parkserver.ParkServer.Fail;

import static parkserver.ParkRoutes.d;
import static parkserver.ParkRoutes.find;
import static parkserver.ParkRoutes.list;

final class LifeRoutes {
    private static final int BIOGRAPHY = 7, LINK = 8, CHAPTER = 9;
    private static final String[] MEMORIAL = {"name", "memorialName", "bornDate", "dieDate", "avatar", "albums", "albumPublic",
            "country", "countryId", "province", "provinceId", "city", "cityId", "area", "areaId", "publicFrom"};
    private static final String[] REMIND = {"eventName", "remindDate", "remindTime", "dateType", "remindType", "repeatType",
            "background", "yearRemind", "remark"};
    private static final String[] REMIND_NEEDS = {"请输入纪念时间名称", "请选择提醒日期", "请选择提醒时间", "请选择日历类型",
            "请选择提醒方式", "请选择提醒频率"};

    static void register(ParkServer s) {
        JsonObject costs = s.seed.getAsJsonObject("lifeCosts");
        JsonArray memoirs = list(s.seed, "memoirs");
        for (JsonElement memoir : memoirs) {
            works(s, memoir.getAsJsonObject(), false);
        }
        s.open("common/countries", c -> s.seedList("countries"));
        s.open("common/province", c -> areas(s, 0, c.num("countryId", 0), "countryId", "province"));
        s.open("common/city", c -> areas(s, c.num("provinceId", -1), 0, "provinceId", "city"));
        s.open("common/district", c -> areas(s, c.num("cityId", -1), 0, "cityId", "district"));

        s.auth("memorial/myMemorial", c -> {
            List<JsonObject> mine = mine(s, c, 1);
            return mine.isEmpty() ? null : view(s, c, mine.get(0));
        });
        s.auth("memorial/myMemorial/edit", c -> {
            c.required("name", "请输入记忆谱姓名");
            c.required("memorialName", "请输入记忆谱标题");
            c.required("bornDate", "请选择出生日期");
            JsonObject memorial;
            if (c.num("id", 0) > 0) {
                memorial = own(s, c, c.num("id", 0));
                if (d(memorial, "type") == 1 && !memorial.get("canEdit").getAsBoolean()) {
                    throw new Fail("请先购买编辑权限");
                }
            } else if (c.num("type", 1) == 1 && !mine(s, c, 1).isEmpty()) {
                throw new Fail("您已创建过记忆谱");
            } else {
                memorial = blank(s, c, (int) c.num("type", 1));
            }
            for (String key : MEMORIAL) {
                if (c.body.has(key)) {
                    memorial.add(key, c.body.get(key));
                }
            }
            if (c.body.has("address")) {
                JsonObject address = c.body.getAsJsonObject("address");
                address.add("memorialId", memorial.get("memorialId"));
                memorial.add("address", address);
            }
            memorial.add("publicTime", memorial.get("publicFrom"));
            memorial.addProperty("isPublic", due(c.str("publicFrom")) ? 1 : 0);
            return view(s, c, memorial);
        });
        s.auth("memorial/myMemorial/auth/edit", c -> {
            JsonObject memorial = own(s, c, c.num("memorialId", -1));
            if (!memorial.get("canEdit").getAsBoolean()) {
                buy(s, c.user, d(costs, "edit"), "购买编辑权限");
                memorial.addProperty("canEdit", true);
            }
            return true;
        });
        s.auth("memorial/address/edit", c -> {
            JsonObject memorial = own(s, c, c.num("memorialId", -1));
            c.required("latitude", "请选择地址");
            c.required("address", "请输入具体地址");
            JsonObject address = c.body.deepCopy();
            if (!address.has("id")) {
                address.addProperty("id", s.newId());
            }
            memorial.add("address", address);
            return address;
        });
        s.open("cemetery/child", c -> {
            long parent = c.num("cemeteryId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject cemetery : s.seedObjects("cemeteries")) {
                if (d(cemetery, "parentId") == (parent > 0 ? parent : -1)) {
                    list.add(parent > 0 ? park(s, costs, (long) d(cemetery, "cemeteryId")) : cemetery);
                }
            }
            return list;
        });
        s.auth("memorial/upgrade/price", c -> {
            own(s, c, c.num("memorialId", -1));
            return park(s, costs, c.num("cemeteryId", -1));
        });
        s.auth("memorial/upgrade", c -> {
            JsonObject memorial = own(s, c, c.num("memorialId", -1));
            JsonObject park = park(s, costs, c.num("cemeteryId", -1));
            if (d(memorial, "cemeteryId") == d(park, "cemeteryId")) {
                throw new Fail("该记忆馆已在此园区");
            }
            pay(s, c.user, false, d(park, "price"), "入园申请");
            memorial.add("cemeteryId", park.get("cemeteryId"));
            return true;
        });
        s.open("memorial/grades", c -> {
            List<JsonObject> grades = new ArrayList<>();
            for (JsonObject grade : s.seedObjects("grades")) {
                grades.add(grade.deepCopy());
                grades.get(grades.size() - 1).add("needMemo", costs.getAsJsonObject("grades").get(grade.get("id").getAsString()));
            }
            return grades;
        });
        s.auth("memorial/grade/upgrade", c -> {
            JsonObject memorial = own(s, c, c.num("memorialId", -1));
            long grade = c.num("newGrade", -1);
            JsonElement cost = costs.getAsJsonObject("grades").get(String.valueOf(grade));
            if (cost == null || grade <= d(memorial, "grade")) {
                throw new Fail(cost == null ? "等级不存在" : "已认证该等级");
            }
            pay(s, c.user, false, cost.getAsDouble(), "等级认证");
            memorial.addProperty("grade", grade);
            return true;
        });
        s.auth("memorial/managedMemorial/auth/hasAddAuth", c -> {
            JsonObject auth = new JsonObject();
            double money = MyRoutes.num(c.user, "total" + MyRoutes.MONEY) - MyRoutes.num(c.user, "frozen" + MyRoutes.MONEY);
            auth.addProperty("hasAuth", money >= d(costs, "slot"));
            auth.add("price", costs.get("slot"));
            return auth;
        });
        s.auth("memorial/managedMemorial/emptyMemorial", c -> {
            buy(s, c.user, d(costs, "slot"), "添加记忆谱");
            blank(s, c, 2).addProperty("name", "新记忆谱");
            return true;
        });

        s.open("memorial/lifeStory/list", c -> s.page(c, list(ParkRoutes.memorial(s, c), "lifeStory").asList()));
        s.open("memorial/lifeStory/chapter/detail", c -> {
            JsonArray all = new JsonArray();
            for (JsonObject memorial : s.memorials) {
                if (memorial.has("lifeStory")) {
                    all.addAll(memorial.getAsJsonArray("lifeStory"));
                }
            }
            return row(all, "id", c.num("lifeStoryChapterId", -1), "章节不存在");
        });
        s.auth("memorial/lifeStory/chapter/add", c -> {
            JsonObject chapter = story(c, new JsonObject());
            chapter.addProperty("id", s.newId());
            chapter.addProperty("createTime", MyRoutes.now());
            list(own(s, c, c.num("memorialId", -1)), "lifeStory").add(chapter);
            return chapter;
        });
        s.auth("memorial/lifeStory/chapter/modify", c -> story(c, row(list(own(s, c, c.num("memorialId", -1)), "lifeStory"),
                "id", c.num("lifeStoryChapterId", -1), "章节不存在")));
        s.auth("memorial/lifeStory/chapter/remove", c -> {
            JsonArray stories = list(own(s, c, c.num("memorialId", -1)), "lifeStory");
            JsonObject chapter = row(stories, "id", c.num("lifeStoryChapterId", -1), "章节不存在");
            stories.remove(chapter);
            return chapter;
        });

        s.open("memoir/category", c -> {
            List<JsonObject> list = s.seedObjects("memoirCategories");
            list.removeIf(category -> d(category, "parentId") != c.num("parentId", 0));
            return list;
        });
        s.open("memoir/search", c -> s.page(c, search(s, c, -1)));
        s.open("memoir/searchByFamilyTreeCategory", c -> s.page(c, search(s, c, c.num("categoryId", 0))));
        s.open("memoir/detail", c -> {
            JsonObject memoir = memoir(s, c, false);
            if (c.user == null || d(memoir, "creatorId") != c.userId()) {
                memoir.addProperty("browseCount", (int) Math.max(0, d(memoir, "browseCount")) + 1);
            }
            return view(s, c, memoir, true);
        });
        s.auth("memoir/myMemoir", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject memoir : ParkRoutes.where(s, "memoirs", "creatorId", c.userId())) {
                list.add(view(s, c, memoir, false));
            }
            return list;
        });
        s.auth("memoir/add", c -> {
            JsonObject memoir = write(c, new JsonObject());
            memoir.addProperty("id", s.newId());
            memoir.addProperty("creatorId", c.userId());
            memoir.addProperty("createTime", MyRoutes.now());
            memoir.addProperty("status", 1);
            memoirs.add(memoir);
            works(s, memoir, false);
            return view(s, c, memoir, false);
        });
        s.auth("memoir/update", c -> {
            JsonObject memoir = write(c, memoir(s, c, true));
            works(s, memoir, false);
            return view(s, c, memoir, false);
        });
        s.auth("memoir/delete", c -> {
            JsonObject memoir = memoir(s, c, true);
            memoirs.remove(memoir);
            list(s.seed, "memoirComments").asList().removeIf(e -> d(e.getAsJsonObject(), "memoirId") == d(memoir, "id"));
            works(s, memoir, true);
            return true;
        });
        s.auth("memoir/chapter/detail", c -> {
            JsonObject memoir = memoir(s, c, true);
            return chapter(s, c, memoir, row(list(memoir, "chapters"), "id", c.num("memoirChapterId", -1), "章节不存在"));
        });
        s.auth("memoir/chapter/add", c -> {
            JsonObject memoir = memoir(s, c, true);
            JsonObject chapter = section(s, c, new JsonObject());
            chapter.addProperty("id", s.newId());
            chapter.add("memoirId", memoir.get("id"));
            chapter.addProperty("createTime", MyRoutes.now());
            list(memoir, "chapters").add(chapter);
            works(s, memoir, false);
            return chapter(s, c, memoir, chapter);
        });
        s.auth("memoir/chapter/update", c -> {
            JsonObject memoir = memoir(s, c, true);
            JsonObject chapter = row(list(memoir, "chapters"), "id", c.num("memoirChapterId", -1), "章节不存在");
            section(s, c, chapter);
            works(s, memoir, false);
            return chapter(s, c, memoir, chapter);
        });
        s.auth("memoir/chapter/delete", c -> {
            JsonObject memoir = memoir(s, c, true);
            JsonObject chapter = row(list(memoir, "chapters"), "id", c.num("memoirChapterId", -1), "章节不存在");
            list(memoir, "chapters").remove(chapter);
            works(s, memoir, false);
            return chapter(s, c, memoir, chapter);
        });
        s.auth("memoir/chapter/read", c -> read(s, c, 0));
        s.auth("memoir/chapter/read/next", c -> read(s, c, 1));
        s.auth("memoir/chapter/read/pre", c -> read(s, c, -1));
        s.open("memoir/comment/list", c -> {
            JsonObject memoir = memoir(s, c, false);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject comment : ParkRoutes.where(s, "memoirComments", "memoirId", (long) d(memoir, "id"))) {
                JsonObject view = comment.deepCopy();
                view.add("creatorId", memoir.get("creatorId"));
                view.add("userInfo", who(s.users.get((long) d(comment, "userId"))));
                list.add(view);
            }
            return s.page(c, list);
        });
        s.auth("memoir/comment/add", c -> {
            JsonObject memoir = memoir(s, c, false);
            JsonObject comment = new JsonObject();
            comment.addProperty("commentContent", c.required("comment", "请输入留言内容"));
            comment.addProperty("id", s.newId());
            comment.add("memoirId", memoir.get("id"));
            comment.addProperty("userId", c.userId());
            comment.addProperty("commentTime", MyRoutes.now());
            comment.addProperty("status", 1);
            list(s.seed, "memoirComments").add(comment);
            return comment;
        });
        s.auth("memoir/comment/remove", c -> {
            JsonArray comments = list(s.seed, "memoirComments");
            JsonObject comment = row(comments, "id", c.num("commentId", -1), "留言不存在");
            JsonObject memoir = row(memoirs, "id", (long) d(comment, "memoirId"), "作品不存在");
            if (d(comment, "userId") != c.userId() && d(memoir, "creatorId") != c.userId()) {
                throw new Fail("无权删除该留言");
            }
            comments.remove(comment);
            return comment;
        });

        s.auth("memorial/will/myWill", c -> will(s, c.user.has("will") ? c.user.getAsJsonObject("will") : new JsonObject()));
        s.auth("memorial/will/add", c -> will(s, c, null));
        s.auth("memorial/will/update", c -> will(s, c, c.num("willId", -1)));

        s.auth("remind/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement remind : list(c.user, "reminds")) {
                list.add(remind(remind.getAsJsonObject()));
            }
            return list;
        });
        s.auth("remind/detail", c -> remind(row(list(c.user, "reminds"), "id", c.num("remindId", -1), "提醒不存在")));
        s.auth("remind/add", c -> {
            JsonObject remind = alarm(c, new JsonObject());
            remind.addProperty("id", s.newId());
            remind.addProperty("userId", c.userId());
            list(c.user, "reminds").add(remind);
            return remind(remind);
        });
        s.auth("remind/modify", c -> remind(alarm(c, row(list(c.user, "reminds"), "id", c.num("id", -1), "提醒不存在"))));
        s.auth("remind/remove", c -> {
            JsonArray reminds = list(c.user, "reminds");
            JsonObject remind = row(reminds, "id", c.num("remindId", -1), "提醒不存在");
            reminds.remove(remind);
            return remind;
        });

        s.auth("memorial/work/myLinkWorks", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject work : ParkRoutes.where(s, "works", "userId", c.userId())) {
                list.add(link(s, work));
            }
            return s.page(c, list);
        });
        s.open("memorial/work/link/detail", c -> link(s, ParkRoutes.work(s, c)));
        s.auth("memorial/work/link/add", c -> {
            JsonObject work = link(s, c, new JsonObject());
            work.addProperty("workId", s.newId());
            work.addProperty("userId", c.userId());
            work.addProperty("workType", LINK);
            work.addProperty("agreeCount", 0);
            work.addProperty("publishTime", MyRoutes.now());
            list(s.seed, "works").add(work);
            return link(s, work);
        });
        s.auth("memorial/work/link/update", c -> link(s, link(s, c, myWork(s, c, "id"))));
        s.auth("memorial/work/link/delete", c -> list(s.seed, "works").remove(myWork(s, c, "workId")));
    }

    /** Whether a date the app sent ("2024-5-1" or "2024-05-01 00:00:00") has come; none counts as come. */
    static boolean due(String date) {
        try {
            return date == null || !new SimpleDateFormat("yyyy-MM-dd").parse(date).after(new Date());
        } catch (ParseException e) {
            return true;
        }
    }

    /** Takes amount off the user's yuan (or memo) balance, or gives it when negative, logged under title. */
    static void pay(ParkServer s, JsonObject user, boolean memo, double amount, String title) throws Fail {
        MyRoutes.move(s, user, memo ? MyRoutes.MEMO : MyRoutes.MONEY, -amount, 0, title);
    }

    /** A purchase in yuan that gives as much memo. */
    static void buy(ParkServer s, JsonObject user, double price, String title) throws Fail {
        pay(s, user, false, price, title);
        pay(s, user, true, -price, "赠送memo");
    }

    /** The row of rows whose key is id. */
    static JsonObject row(JsonArray rows, String key, long id, String missing) throws Fail {
        for (JsonElement e : rows) {
            if (d(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(missing);
    }

    /** A user as SimpleUserInfo shows them. */
    static JsonObject who(JsonObject user) {
        if (user == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"userId", "nickname", "avatar", "bigAvatar", "grade", "validated"}) {
            info.add(key, user.get(key));
        }
        return info;
    }

    /** The regions under parent (0: the provinces of a country, every country when country is 0 or less). */
    static List<JsonObject> areas(ParkServer s, long parent, long country, String up, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject area : s.seedObjects("areas")) {
            if (d(area, "parentId") == parent && (country <= 0 || d(area, "countryId") == country)) {
                JsonObject row = new JsonObject();
                row.add(up, area.get(parent == 0 ? "countryId" : "parentId"));
                row.add(kind + "Id", area.get("id"));
                row.add(kind + "Name", area.get("name"));
                list.add(row);
            }
        }
        return list;
    }

    /** The caller's memorials of one type: 1 their own, 2 those they manage. */
    static List<JsonObject> mine(ParkServer s, Call c, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject memorial : s.memorials) {
            if (d(memorial, "userId") == c.userId() && d(memorial, "type") == type) {
                list.add(memorial);
            }
        }
        return list;
    }

    static JsonObject own(ParkServer s, Call c, long memorialId) throws Fail {
        JsonObject memorial = find(s, memorialId);
        if (memorial == null || d(memorial, "userId") != c.userId()) {
            throw new Fail("记忆馆不存在");
        }
        return memorial;
    }

    /** A new memorial of the caller's, not yet public, in no park. */
    static JsonObject blank(ParkServer s, Call c, int type) {
        JsonObject memorial = new JsonObject();
        long id = s.newId();
        memorial.addProperty("memorialId", id);
        memorial.addProperty("id", id);
        memorial.addProperty("userId", c.userId());
        memorial.addProperty("type", type);
        memorial.addProperty("name", "");
        memorial.addProperty("grade", 1);
        memorial.addProperty("hot", 0);
        memorial.addProperty("hotValue", 0);
        memorial.addProperty("cemeteryId", 0);
        memorial.addProperty("isPublic", 0);
        memorial.addProperty("canEdit", false);
        s.memorials.add(memorial);
        return memorial;
    }

    static JsonObject view(ParkServer s, Call c, JsonObject memorial) {
        JsonObject info = ParkRoutes.info(s, c, memorial);
        info.add("editCost", s.seed.getAsJsonObject("lifeCosts").get("edit"));
        return info;
    }

    /** A sub-park with the price of entering it. */
    static JsonObject park(ParkServer s, JsonObject costs, long cemeteryId) throws Fail {
        for (JsonObject cemetery : s.seedObjects("cemeteries")) {
            if (d(cemetery, "cemeteryId") == cemeteryId && cemetery.has("parentId")) {
                JsonObject park = cemetery.deepCopy();
                park.add("price", costs.getAsJsonObject("parks").get(cemetery.get("parentId").getAsString()));
                return park;
            }
        }
        throw new Fail("请选择类型");
    }

    static JsonObject story(Call c, JsonObject chapter) throws Fail {
        chapter.addProperty("title", c.required("title", "请输入生平章节标题"));
        chapter.addProperty("detail", c.required("content", "请输入生平章节内容"));
        chapter.addProperty("picture", c.str("picture"));
        return chapter;
    }

    /** The memoir the request names: the caller's own, or (mine false) one that is public or theirs. */
    static JsonObject memoir(ParkServer s, Call c, boolean mine) throws Fail {
        JsonObject memoir = row(list(s.seed, "memoirs"), "id", c.num("memoirId", -1), "作品不存在");
        boolean creator = c.user != null && d(memoir, "creatorId") == c.userId();
        if (!creator && (mine || !due(memoir.get("publicTime").getAsString()))) {
            throw new Fail(mine ? "无权修改该作品" : "该作品暂未公开");
        }
        return memoir;
    }

    static JsonObject write(Call c, JsonObject memoir) throws Fail {
        memoir.addProperty("memoirName", c.required("memoirName", "请输入作品名称"));
        memoir.addProperty("description", c.required("description", "请输入作品简介"));
        memoir.addProperty("publicTime", c.required("publicTime", "请选择公开时间"));
        memoir.addProperty("avatar", c.required("avatar", "请上传作品头像"));
        for (String key : new String[]{"memoirType", "price", "priceType", "memorialId"}) {
            memoir.add(key, c.body.get(key));
        }
        return memoir;
    }

    /** A memoir as Memoir (with its chapters: MemoirDetail) shows it to the caller. */
    static JsonObject view(ParkServer s, Call c, JsonObject memoir, boolean chapters) {
        JsonObject view = memoir.deepCopy();
        view.remove("chapters");
        view.add("creator", who(s.users.get((long) d(memoir, "creatorId"))));
        view.add("memorialInfo", find(s, (long) d(memoir, "memorialId")));
        view.addProperty("commentCount", ParkRoutes.where(s, "memoirComments", "memoirId", (long) d(memoir, "id")).size());
        view.addProperty("hotIndex", Math.max(0, d(memoir, "browseCount")));
        int words = 0;
        JsonArray list = new JsonArray();
        for (JsonElement chapter : list(memoir, "chapters")) {
            words += chapter.getAsJsonObject().get("content").getAsString().length();
            list.add(chapter(s, c, memoir, chapter.getAsJsonObject()));
        }
        view.addProperty("wordCount", words);
        if (chapters) {
            view.add("chapters", list);
        }
        return view;
    }

    /** A chapter as MemoirChapter shows it; the text only when it is free, paid for, or the caller's. */
    static JsonObject chapter(ParkServer s, Call c, JsonObject memoir, JsonObject chapter) {
        JsonObject view = chapter.deepCopy();
        double price = d(chapter, "price");
        boolean open = price <= 0 || c.user != null && (d(memoir, "creatorId") == c.userId()
                || list(chapter, "payers").contains(new JsonPrimitive(c.userId())));
        view.remove("payers");
        view.addProperty("needPay", price > 0 ? 1 : 0);
        view.addProperty("payed", open ? 1 : 0);
        String unit = d(chapter, "priceType") == 2 ? "yuan" : "memo";
        view.addProperty("priceDisplay", price > 0 ? String.format("%.2f%s", price, unit) : "免费");
        if (!open) {
            view.remove("content");
        }
        JsonArray memorials = new JsonArray();
        for (JsonElement id : list(chapter, "memorialIds")) {
            if (find(s, id.getAsLong()) != null) {
                memorials.add(find(s, id.getAsLong()));
            }
        }
        view.add("memorials", memorials);
        return view;
    }

    /** Fills a chapter from the request; each memorial newly bound to it costs the memo that config 128 names. */
    static JsonObject section(ParkServer s, Call c, JsonObject chapter) throws Fail {
        String name = c.required("chapterName", "请输入章节名称");
        String content = c.required("content", "请输入章节内容");
        c.required("priceType", "请选择阅读收费类型");
        JsonArray ids = c.body.has("memorialIds") ? c.body.getAsJsonArray("memorialIds") : new JsonArray();
        double cost = 0;
        for (JsonObject config : s.seedObjects("configs")) {
            cost = d(config, "configId") == 128 ? config.get("value").getAsDouble() : cost;
        }
        int added = 0;
        for (JsonElement id : ids) {
            added += list(chapter, "memorialIds").contains(id) ? 0 : 1;
        }
        pay(s, c.user, true, added * cost, "绑定记忆馆");
        chapter.addProperty("chapterName", name);
        chapter.addProperty("content", content);
        chapter.addProperty("price", c.body.has("price") ? Math.max(0, c.body.get("price").getAsDouble()) : 0);
        chapter.add("priceType", c.body.get("priceType"));
        chapter.add("pictures", c.body.get("pictures"));
        chapter.add("memorialIds", ids);
        return chapter;
    }

    /** Reads the named chapter, or the one after (step 1) or before (-1) it; an unpaid one is paid from the wallet. */
    static JsonObject read(ParkServer s, Call c, int step) throws Fail {
        JsonObject memoir = memoir(s, c, false);
        JsonArray chapters = list(memoir, "chapters");
        int at = chapters.asList().indexOf(row(chapters, "id", c.num("memoirChapterId", -1), "章节不存在")) + step;
        if (at < 0 || at >= chapters.size()) {
            throw new Fail(step > 0 ? "已经是最后一章" : "已经是第一章");
        }
        JsonObject chapter = chapters.get(at).getAsJsonObject();
        if (chapter(s, c, memoir, chapter).get("payed").getAsInt() == 0) {
            boolean memo = d(chapter, "priceType") != 2;
            pay(s, c.user, memo, d(chapter, "price"), "阅读章节");
            JsonObject creator = s.users.get((long) d(memoir, "creatorId"));
            if (creator != null) {
                pay(s, creator, memo, -d(chapter, "price"), "传记奖励");
            }
            list(chapter, "payers").add(c.userId());
        }
        return chapter(s, c, memoir, chapter);
    }

    /** Public memoirs whose name or introduction holds the keyword, of one family-tree category unless it is -1. */
    static List<JsonObject> search(ParkServer s, Call c, long category) {
        String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : list(s.seed, "memoirs")) {
            JsonObject memoir = e.getAsJsonObject();
            String text = memoir.get("memoirName").getAsString() + memoir.get("description").getAsString();
            boolean inCategory = category == -1 || d(memoir, "categoryId") == category;
            if (due(memoir.get("publicTime").getAsString()) && text.contains(keyword) && inCategory) {
                list.add(view(s, c, memoir, false));
            }
        }
        long sort = c.num("sortType", 0);
        if (sort > 0) {
            list.sort((a, b) -> Double.compare(d(b, sort == 1 ? "hotIndex" : "id"), d(a, sort == 1 ? "hotIndex" : "id")));
        }
        return list;
    }

    /** Keeps the memorial pages' work rows of a memoir (type 7) and of its chapters (type 9) in step with it. */
    static void works(ParkServer s, JsonObject memoir, boolean gone) {
        JsonArray works = list(s.seed, "works");
        works.asList().removeIf(e -> d(e.getAsJsonObject(), "workId") == d(memoir, "id") && d(e.getAsJsonObject(), "workType") != LINK);
        if (gone) {
            return;
        }
        String name = memoir.get("memoirName").getAsString();
        work(works, memoir, BIOGRAPHY, memoir.get("memorialId"), name, null);
        for (JsonElement e : list(memoir, "chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            for (JsonElement id : list(chapter, "memorialIds")) {
                work(works, memoir, CHAPTER, id, name + "-" + chapter.get("chapterName").getAsString(), chapter.get("id"));
            }
        }
    }

    static void work(JsonArray works, JsonObject memoir, int type, JsonElement memorialId, String title, JsonElement chapterId) {
        if (memorialId == null || memorialId.isJsonNull()) {
            return;
        }
        JsonObject work = new JsonObject();
        work.add("workId", memoir.get("id"));
        work.addProperty("workType", type);
        work.add("memorialId", memorialId);
        work.addProperty("title", title);
        work.add("chapterId", chapterId);
        work.add("avatar", memoir.get("avatar"));
        work.add("summary", memoir.get("description"));
        work.add("publicTime", memoir.get("publicTime"));
        work.addProperty("publicStatus", due(memoir.get("publicTime").getAsString()) ? 1 : 0);
        work.addProperty("agreeCount", 0);
        works.add(work);
    }

    /** Adds (id null) or updates (id: the will's) the caller's will. */
    static JsonObject will(ParkServer s, Call c, Long id) throws Fail {
        JsonObject will = c.user.getAsJsonObject("will");
        if (id == null ? will != null : will == null || d(will, "id") != id) {
            throw new Fail(id == null ? "遗嘱已存在" : "遗嘱不存在");
        }
        String title = c.required("title", "请输入标题");
        String content = c.required("content", "请输入遗嘱内容");
        if (will == null) {
            will = new JsonObject();
            will.addProperty("id", s.newId());
            will.addProperty("userId", c.userId());
            will.addProperty("createTime", MyRoutes.now());
            c.user.add("will", will);
        }
        List<JsonObject> mine = mine(s, c, 1);
        will.add("memorialId", mine.isEmpty() ? null : mine.get(0).get("memorialId"));
        will.addProperty("title", title);
        will.addProperty("content", content);
        for (String key : new String[]{"pictures", "helpers", "profitors"}) {
            will.add(key, c.body.has(key) ? c.body.get(key) : new JsonArray());
        }
        will.addProperty("updateTime", MyRoutes.now());
        will.addProperty("publicTime", MyRoutes.now());
        return will(s, will);
    }

    /** A will as MemorialWill shows it: helpers and beneficiaries as users. */
    static JsonObject will(ParkServer s, JsonObject will) {
        JsonObject view = will.deepCopy();
        for (String key : new String[]{"helpers", "profitors"}) {
            JsonArray people = new JsonArray();
            for (JsonElement id : list(view, key)) {
                if (s.users.containsKey(id.getAsLong())) {
                    people.add(who(s.users.get(id.getAsLong())));
                }
            }
            view.add(key, people);
        }
        return view;
    }

    static JsonObject alarm(Call c, JsonObject remind) throws Fail {
        for (int i = 0; i < REMIND_NEEDS.length; i++) {
            c.required(REMIND[i], REMIND_NEEDS[i]);
        }
        for (String key : REMIND) {
            remind.add(key, c.body.get(key));
        }
        return remind;
    }

    /** A reminder with the days left until its date (its next yearly return when it repeats every year). */
    static JsonObject remind(JsonObject remind) {
        JsonObject view = remind.deepCopy();
        Calendar day = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        try {
            today.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
            day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(remind.get("remindDate").getAsString()));
        } catch (ParseException e) {
            return view;
        }
        if (d(remind, "yearRemind") == 1) {
            day.set(Calendar.YEAR, today.get(Calendar.YEAR));
            if (day.before(today)) {
                day.add(Calendar.YEAR, 1);
            }
        }
        long days = Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
        view.addProperty("leftTime", days < 0 ? "已过" : days + "天");
        return view;
    }

    static JsonObject myWork(ParkServer s, Call c, String key) throws Fail {
        JsonObject work = row(list(s.seed, "works"), "workId", c.num(key, -1), "作品不存在");
        if (d(work, "userId") != c.userId()) {
            throw new Fail("无权修改该作品");
        }
        return work;
    }

    /** Fills a link work from the request. */
    static JsonObject link(ParkServer s, Call c, JsonObject work) throws Fail {
        String title = c.required("name", "请输入标题");
        String url = c.required("url", "请输入链接");
        if (find(s, c.num("memorialId", -1)) == null) {
            throw new Fail("请选择记忆馆");
        }
        String time = c.required("publicTime", "请选择公开时间").split(" ")[0];
        work.addProperty("title", title);
        work.addProperty("relateUrl", url);
        work.add("memorialId", c.body.get("memorialId"));
        work.addProperty("publicTime", time);
        work.addProperty("publicStatus", due(time) ? 1 : 0);
        return work;
    }

    /** A link work as MemorialWork shows it, with its memorial's name and picture. */
    static JsonObject link(ParkServer s, JsonObject work) {
        JsonObject view = work.deepCopy();
        JsonObject memorial = find(s, (long) d(work, "memorialId"));
        if (memorial != null) {
            view.add("memorialName", memorial.get("memorialName"));
            view.add("memorialAvatar", memorial.get("avatar"));
        }
        return view;
    }
}
