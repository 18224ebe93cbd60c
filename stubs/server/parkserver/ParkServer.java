// Stand-in for the app's backend, which can't be had here: a small working HTTP server on 127.0.0.1
// that answers CommonApi's POST paths in the HttpResponse envelope, its state in memory, seeded
// from seed.json beside it. Compiled for the tests and the start only.
package parkserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public class ParkServer extends Dispatcher {
    public static final int CODE_NEED_LOGIN = 806;
    public static final int CODE_FAILED = 500;

    /** An error answer: status 0 with the code and message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(CODE_FAILED, message);
        }
    }

    /** One request: its JSON body, the logged-in user (or null), and the token to hand on. */
    public class Call {
        public final JsonObject body;
        public final JsonObject user;
        /** The raw body and its Content-Type, for an upload. */
        byte[] raw;
        String type;
        String newToken;
        String message = "success";
        Integer total;

        Call(JsonObject body, JsonObject user) {
            this.body = body;
            this.user = user;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String required(String name, String message) throws Fail {
            String value = str(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(message);
            }
            return value;
        }

        public long num(String name, long fallback) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? fallback : e.getAsLong();
        }

        public long userId() {
            return user.get("userId").getAsLong();
        }

        /** The bytes of a multipart body's first part: after its headers' blank line, up to the next boundary. */
        public ByteString filePart() throws Fail {
            ByteString bytes = ByteString.of(raw);
            int boundary = type == null ? -1 : type.indexOf("boundary=");
            int start = bytes.indexOf(ByteString.encodeUtf8("\r\n\r\n")) + 4;
            int end = boundary < 0 || start < 4 ? -1
                    : bytes.indexOf(ByteString.encodeUtf8("\r\n--" + type.substring(boundary + 9)), start);
            if (end < 0) {
                throw new Fail("请选择图片");
            }
            return bytes.substring(start, end);
        }
    }

    interface Route {
        Object answer(Call call) throws Fail;
    }

    final Gson gson = new Gson();
    final JsonObject seed;
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> memorials;
    private final Random random = new Random();
    private long nextId = 1000;

    public ParkServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                ParkServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        memorials = seedObjects("memorials");
        web.setDispatcher(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ParkRoutes.register(this);
        MyRoutes.register(this);
        FindRoutes.register(this);
        LifeRoutes.register(this);
        MarketRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at a free port; gives the base URL the app is pointed at. */
    public String start() throws IOException {
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        return web.url("/").toString();
    }

    public int requestCount() {
        return web.getRequestCount();
    }

    /** The last SMS code "sent" to a phone, as the server's log shows it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    void open(String path, Route route) {
        routes.put(path, route);
    }

    /** A path that needs a login: without a known token it answers code 806. */
    void auth(String path, Route route) {
        routes.put(path, call -> {
            if (call.user == null) {
                throw new Fail(CODE_NEED_LOGIN, "请先登录");
            }
            return route.answer(call);
        });
    }

    /** The page of list that pageNum (from 1) and pageSize ask for; the whole count goes in totalCount. */
    <T> List<T> page(Call call, List<T> list) {
        call.total = list.size();
        int size = (int) call.num("pageSize", list.size());
        int from = (int) Math.max(0, Math.min(list.size(), (call.num("pageNum", 1) - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    String url(String path) {
        return web.url(path).toString();
    }

    long newId() {
        return ++nextId;
    }

    JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    List<JsonObject> seedObjects(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seedList(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(user.get("cellphone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[park-server] SMS code for " + phone + ": " + code);
    }

    void checkSms(String phone, String code) throws Fail {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    /** Opens a session for the user and hands its token on in the answer's header. */
    void login(Call call, JsonObject user) {
        call.newToken = session(user);
    }

    /** A new account, as user/register makes it. */
    public synchronized JsonObject newUser(String phone, String passwd) {
        JsonObject user = new JsonObject();
        long id = newId();
        user.addProperty("userId", id);
        user.addProperty("cellphone", phone);
        user.addProperty("passwd", passwd);
        user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("inviterCode", Long.toString(id * 7919, 36).toUpperCase());
        user.addProperty("grade", 1);
        user.addProperty("validated", 0);
        users.put(id, user);
        return user;
    }

    /** Opens a session for the user; its token is what the app sends in the token header. */
    public synchronized String session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsLong());
        user.addProperty("token", token);
        return token;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        if (route == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject body = new JsonObject();
        byte[] raw = request.getBody().readByteArray();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (text.startsWith("{")) {
            body = JsonParser.parseString(text).getAsJsonObject();
        }
        String token = request.getHeader("token");
        Long userId = token == null ? null : sessions.get(token);
        Call call = new Call(body, userId == null ? null : users.get(userId));
        call.raw = raw;
        call.type = request.getHeader("Content-Type");
        JsonObject envelope = new JsonObject();
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8");
        try {
            Object data = route.answer(call);
            if (data instanceof MockResponse) {
                return (MockResponse) data;
            }
            if (data instanceof Buffer) {
                return response.setHeader("Content-Type", "image/png").setBody((Buffer) data);
            }
            envelope.addProperty("status", 1);
            envelope.addProperty("message", call.message);
            envelope.addProperty("totalCount", call.total);
            envelope.add("data", gson.toJsonTree(data));
            if (call.newToken != null) {
                response.setHeader("token", call.newToken);
            }
        } catch (Fail fail) {
            envelope.addProperty("status", 0);
            envelope.addProperty("code", fail.code);
            envelope.addProperty("message", fail.getMessage());
        }
        return response.setBody(gson.toJson(envelope));
    }
}
