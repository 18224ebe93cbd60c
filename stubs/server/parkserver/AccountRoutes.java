// Part of the backend stand-in (see ParkServer): SMS codes, register, login, the user's own data.
package parkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import parkserver.ParkServer.Fail;

final class AccountRoutes {
    private static final String[] EDITABLE = {"nickname", "avatar", "bigAvatar", "email", "gender", "education", "work", "background"};

    static void register(ParkServer s) {
        s.open("common/validateCode/send", c -> {
            s.sendSms(c.required("cellphone", "请输入手机号码"));
            return true;
        });
        s.open("common/validateCode/check", c -> {
            s.checkSms(c.str("cellphone"), c.str("code"));
            return true;
        });
        s.open("user/register", c -> {
            String phone = c.required("cellphone", "请输入手机号码");
            s.checkSms(phone, c.str("code"));
            if (s.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            JsonObject user = s.newUser(phone, c.str("passwd"));
            user.addProperty("invitedBy", c.str("inviterCode"));
            s.login(c, user);
            return view(user);
        });
        s.open("user/login", c -> {
            String phone = c.required("cellphone", "请输入手机号码");
            JsonObject user = s.userByPhone(phone);
            if (c.num("loginType", 1) == 2) {
                s.checkSms(phone, c.str("code"));
                if (user == null) {
                    throw new Fail("该手机号未注册");
                }
            } else if (user == null || !user.get("passwd").getAsString().equals(c.str("passwd"))) {
                throw new Fail("手机号或密码错误");
            }
            s.login(c, user);
            return view(user);
        });
        s.open("user/passwd/reset", c -> {
            String phone = c.required("cellphone", "请输入手机号码");
            s.checkSms(phone, c.str("code"));
            JsonObject user = s.userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            String passwd = c.str("newPasswd") != null ? c.str("newPasswd") : c.required("passwd", "请输入密码");
            user.addProperty("passwd", passwd);
            return true;
        });
        s.auth("user/userInfo", c -> {
            JsonObject user = view(c.user);
            user.addProperty("myAttentionCount", ParkRoutes.list(c.user, "follows").size());
            user.addProperty("myRelationCount", MyRoutes.friends(s, c.userId(), 1, null).size());
            if (!user.has("validateStatusName")) {
                user.addProperty("validateStatusName", c.user.get("validated").getAsInt() == 1 ? "已认证" : "未认证");
            }
            return user;
        });
        s.auth("user/userInfo/update", c -> {
            for (String key : EDITABLE) {
                JsonElement value = c.body.get(key);
                if (value != null && !value.isJsonNull()) {
                    c.user.add(key, value);
                }
            }
            return view(c.user);
        });
        s.auth("user/phone/register", c -> {
            JsonObject info = c.body.deepCopy();
            info.addProperty("id", s.newId());
            info.addProperty("userId", c.userId());
            c.user.add("phoneInfo", info);
            return info;
        });
    }

    static JsonObject view(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("passwd");
        copy.remove("phoneInfo");
        return copy;
    }
}
