/*
 * Login, token verify and info each check the box sign first, then find the user through Users.
 * Info fills blank text fields with empty strings, and a missing sex or age with 0. All three
 * verify routes share one handler, which runs under the user's lock and reports errors in
 * "message". Init checks the pay password, the coin balance and MetaInfo, then deducts FACE_COST
 * and stores a certifyId. The callback step needs that certifyId and a matching id, and sets the
 * verified name to the nickname.
 */
package com.ralrevel.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Accounts (MainService on BASE_URL, signed): sign-in, token checks, the user's profile, and the
 * face verification of the exchange domain (/api/verify...), which answers {message, data}.
 */
class UserEndpoints {
    private static final int FACE_COST = 10;

    static void register(StubServer server) {
        Users users = server.users;
        server.route("/api/m/xy.user.login", form -> {
            server.checkSign(form);
            JsonObject user = users.byAccount(form.get("account"));
            if (user == null) {
                throw new StubServer.ApiError("23", "账号不存在");
            }
            if (!user.get("password").getAsString().equals(form.get("password"))) {
                throw new StubServer.ApiError("26", "登录密码错误");
            }
            return users.signIn(user);
        });
        server.route("/api/m/xy.user.token.verify", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            JsonObject token = new JsonObject();
            token.addProperty("Uid", user.get("uid").getAsString());
            token.addProperty("Uname", user.get("account").getAsString());
            token.addProperty("NickName", user.get("nickname").getAsString());
            token.addProperty("IsFcm", user.get("fcm").getAsInt());
            return token;
        });
        server.route("/api/m/xy.user.info", form -> {
            server.checkSign(form);
            return userInfo(users.signedIn(form));
        });
        server.route("/api/verify", form -> verify(server, form, "data"));
        server.route("/api/verify/init", form -> verify(server, form, "init"));
        server.route("/api/verify/callback", form -> verify(server, form, "callback"));
    }

    static String text(JsonObject user, String field) {
        return user.has(field) && !user.get(field).isJsonNull() ? user.get(field).getAsString() : "";
    }

    static JsonObject userInfo(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("xy_uid", user.get("uid").getAsInt());
        data.addProperty("xy_uname", user.get("account").getAsString());
        data.addProperty("xy_nickname", user.get("nickname").getAsString());
        data.addProperty("xy_userface", text(user, "headimg"));
        data.addProperty("xy_sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
        data.addProperty("xy_age", user.has("age") ? user.get("age").getAsInt() : 0);
        for (String field : new String[]{"birthday", "wechat", "qq", "email", "phone", "city", "address"}) {
            data.addProperty("xy_" + field, text(user, field));
        }
        data.addProperty("xy_paypwd", text(user, "paypwd").isEmpty() ? "0" : "1");
        data.addProperty("xy_level", user.get("level").getAsInt());
        data.addProperty("xy_exp", user.get("exp").getAsInt());
        data.addProperty("xy_coin", user.get("coin").getAsInt());
        data.addProperty("xy_score", user.get("score").getAsInt());
        data.addProperty("xy_point", user.get("point").getAsInt());
        data.addProperty("xy_svip_state", user.get("svip").getAsInt());
        JsonObject info = new JsonObject();
        info.add("data", data);
        info.addProperty("daoqi", 0);
        info.addProperty("lianxu", 0);
        return info;
    }

    /**
     * The face verification steps, answered as the raw {message, data} the app reads ("message"
     * empty on success): the cost (or the name once verified); a paid certification, checked
     * against the pay password; and its result, which marks the user verified.
     */
    private static StubServer.Raw verify(StubServer server, Map<String, String> form, String step) {
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        answer.addProperty("message", "");
        answer.add("data", data);
        Integer uid = server.users.tokens.get(form.getOrDefault("ticket", ""));
        if (uid == null || !String.valueOf(uid).equals(form.get("uid"))) {
            answer.addProperty("message", "请登录");
            return new StubServer.Raw(answer);
        }
        JsonObject user = server.users.byUid.get(uid);
        synchronized (user) {
            if (step.equals("data")) {
                if (user.has("verifiedName")) {
                    data.addProperty("name", user.get("verifiedName").getAsString());
                } else {
                    data.addProperty("cost", FACE_COST);
                }
            } else if (step.equals("init")) {
                if (!user.has("paypwd") || !user.get("paypwd").getAsString().equals(form.get("pwd"))) {
                    answer.addProperty("message", "支付密码未设置或错误");
                } else if (user.get("coin").getAsInt() < FACE_COST) {
                    answer.addProperty("message", "金币不足,扣除失败");
                } else if (form.getOrDefault("MetaInfo", "").isEmpty()) {
                    answer.addProperty("message", "缺少设备信息");
                } else {
                    user.addProperty("coin", user.get("coin").getAsInt() - FACE_COST);
                    String certifyId = StubServer.md5("certify#" + uid + "#" + System.nanoTime());
                    user.addProperty("certifyId", certifyId);
                    data.addProperty("id", uid);
                    data.addProperty("certifyId", certifyId);
                }
            } else if (!user.has("certifyId") || !String.valueOf(uid).equals(form.get("id"))) {
                answer.addProperty("message", "认证记录不存在");
            } else {
                user.remove("certifyId");
                user.addProperty("verifiedName", user.get("nickname").getAsString());
                data.addProperty("name", user.get("verifiedName").getAsString());
            }
        }
        return new StubServer.Raw(answer);
    }
}
