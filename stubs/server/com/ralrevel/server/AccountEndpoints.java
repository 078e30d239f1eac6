/*
 * Registers signed account routes over the shared Users store and the server's codes map.
 * send.code stores a six-digit code for each phone or mailbox target. Registering, guard checks
 * and binding each consume that code through code(), which removes it on a match, so each code
 * works once. A passed phone, e-mail or question check adds the account to a verified set created
 * at registration. password.reset or paypwd.update removes that entry, so one check allows one
 * change. Every failure is thrown as an ApiError carrying a numeric code and a message.
 */
package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts (MainService on BASE_URL, signed): registering in each mode, third-party accounts,
 * codes sent by SMS and e-mail (kept here, as a phone or mailbox would get them, and checked),
 * the secret guards (phone, e-mail, question) bound, checked and unbound, passwords reset after a
 * guard check, changed with the old one, the pay password, the profile, header pictures and the
 * real-name record.
 */
class AccountEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        Users users = server.users;
        /* accounts that passed a guard check, allowed to set a new (pay) password once */
        Set<String> verified = ConcurrentHashMap.newKeySet();
        server.route("/api/m/xy.box.register.switch", form -> {
            server.checkSign(form);
            return server.data.getAsJsonObject("registerSwitch");
        });
        server.route("/api/m/xy.user.check.account", form -> {
            server.checkSign(form);
            JsonObject user = known(users, form.get("account"));
            JsonObject account = new JsonObject();
            account.addProperty("uname", user.get("account").getAsString());
            return account;
        });
        server.route("/api/m/xy.user.send.code", form -> {
            server.checkSign(form);
            String target = form.getOrDefault("target", "");
            if ("sendmsc".equals(form.get("action")) ? !target.matches("1\\d{10}") : !target.matches("[^@\\s]+@[^@\\s]+")) {
                throw new StubServer.ApiError("sendmsc".equals(form.get("action")) ? "17" : "18", "sendmsc".equals(form.get("action")) ? "手机号不正确" : "邮箱不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.codes.put(target, code);
            return target;
        });
        server.route("/api/m/xy.user.register", form -> {
            server.checkSign(form);
            String account = form.getOrDefault("account", "").trim();
            String type = form.getOrDefault("type", "");
            if (account.isEmpty() || !account.matches("[\\w.@]+")) {
                throw new StubServer.ApiError("14", "注册账号不合法");
            }
            if (form.getOrDefault("password", "").length() < 6) {
                throw new StubServer.ApiError("16", "密码不符合要求");
            }
            if ("phone".equals(type)) {
                code(server, account, form.get("phonecode"));
            } else if ("mail".equals(type)) {
                code(server, account, form.get("emailcode"));
            } else if (!Set.of("acc", "quick", "bind").contains(type)) {
                throw new StubServer.ApiError("10", "请求类型异常");
            }
            JsonObject user;
            synchronized (users) {
                if (users.byAccount(account) != null) {
                    throw new StubServer.ApiError("15", "账号已存在");
                }
                user = users.create(account, form.get("password"));
            }
            if ("phone".equals(type)) {
                user.addProperty("phone", account);
            } else if ("mail".equals(type)) {
                user.addProperty("email", account);
            }
            if (!form.getOrDefault("realname", "").isEmpty()) {
                user.addProperty("realname", form.get("realname"));
                user.addProperty("idcard", form.get("idcard"));
                user.addProperty("fcm", 1);
            }
            return users.signIn(user);
        });
        server.route("/api/m/xy.user.guard.check.bind", form -> {
            server.checkSign(form);
            bound(known(users, form.get("account")), form.get("authtype"));
            return form.get("authtype");
        });
        server.route("/api/m/xy.user.guard.check.phone", form -> {
            server.checkSign(form);
            JsonObject user = guardUser(users, form);
            same(user, "phone", form.get("phone"), "24", "绑定手机号不存在");
            code(server, form.get("phone"), form.get("code"));
            verified.add(user.get("account").getAsString());
            return true;
        });
        server.route("/api/m/xy.user.guard.check.email", form -> {
            server.checkSign(form);
            JsonObject user = guardUser(users, form);
            same(user, "email", form.get("email"), "25", "绑定邮箱不存在");
            code(server, form.get("email"), form.get("code"));
            verified.add(user.get("account").getAsString());
            return true;
        });
        server.route("/api/m/xy.user.guard.check.question", form -> {
            server.checkSign(form);
            JsonObject user = guardUser(users, form);
            same(user, "question", form.get("question"), "28", "密保问题不存在");
            same(user, "answer", form.get("answer"), "29", "密保答案不存在");
            verified.add(user.get("account").getAsString());
            return true;
        });
        server.route("/api/m/xy.user.password.reset", form -> {
            server.checkSign(form);
            JsonObject user = known(users, form.get("account"));
            if (!verified.remove(user.get("account").getAsString())) {
                throw new StubServer.ApiError("44", "没有此操作的权限");
            }
            user.addProperty("password", password(form.get("newpassword")));
            return true;
        });
        server.route("/api/m/xy.user.password.update", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            if (!user.get("password").getAsString().equals(form.get("oldpassword"))) {
                throw new StubServer.ApiError("26", "登录密码错误");
            }
            user.addProperty("password", password(form.get("newpassword")));
            return true;
        });
        server.route("/api/m/xy.user.paypwd.update", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            if (!verified.remove(user.get("account").getAsString())) {
                throw new StubServer.ApiError("44", "没有此操作的权限");
            }
            user.addProperty("paypwd", password(form.get("paypwd")));
            return true;
        });
        server.route("/api/m/xy.user.guard.is.bind", form -> {
            server.checkSign(form);
            bound(users.signedIn(form), form.get("authtype"));
            return form.get("authtype");
        });
        bindRoutes(server, "phone", "phone", "21", "手机号已被绑定");
        bindRoutes(server, "email", "email", "22", "邮箱已被绑定");
        server.route("/api/m/xy.user.guard.bind.question", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            if (form.getOrDefault("question", "").isEmpty() || form.getOrDefault("answer", "").trim().isEmpty()) {
                throw new StubServer.ApiError("29", "密保答案不存在");
            }
            user.addProperty("question", form.get("question"));
            user.addProperty("answer", form.get("answer").trim());
            return true;
        });
        server.route("/api/m/xy.user.guard.unbind.question", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            same(user, "question", form.get("question"), "28", "密保问题不存在");
            same(user, "answer", form.get("answer"), "29", "密保答案不存在");
            user.remove("question");
            user.remove("answer");
            return true;
        });
        server.route("/api/m/xy.user.info.update", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            user.addProperty("headimg", form.getOrDefault("headimg", ""));
            user.addProperty("nickname", form.getOrDefault("nickname", ""));
            user.addProperty("sex", GameEndpoints.intOf(form, "sex", 0));
            user.addProperty("age", GameEndpoints.intOf(form, "age", 0));
            for (String field : new String[]{"birthday", "wechat", "qq", "email", "phone", "city", "address"}) {
                user.addProperty(field, form.getOrDefault(field, ""));
            }
            return true;
        });
        server.route("/api/m/xy.user.header.list", form -> {
            server.checkSign(form);
            JsonArray headers = new JsonArray();
            server.rows("headers").forEach(row -> headers.add(server.absolute(row.getAsJsonObject())));
            return headers;
        });
        server.route("/api/m/xy.user.auth.info", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            if (UserEndpoints.text(user, "realname").isEmpty()) {
                throw new StubServer.ApiError("19", "真实姓名错误");
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("realname", user.get("realname").getAsString());
            auth.addProperty("idcard", user.get("idcard").getAsString());
            return auth;
        });
        server.route("/api/m/xy.user.auth.save", form -> {
            server.checkSign(form);
            JsonObject user = users.signedIn(form);
            if (!form.getOrDefault("realname", "").matches("[\\u4e00-\\u9fa5·]{2,15}")) {
                throw new StubServer.ApiError("19", "真实姓名错误");
            }
            if (!form.getOrDefault("idcard", "").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.ApiError("20", "身份证号错误");
            }
            user.addProperty("realname", form.get("realname"));
            user.addProperty("idcard", form.get("idcard"));
            user.addProperty("fcm", 1);
            return true;
        });
    }

    /** Binding and unbinding a phone or e-mail guard, each confirmed by the code sent to it. */
    private static void bindRoutes(StubServer server, String name, String field, String takenCode, String takenMsg) {
        server.route("/api/m/xy.user.guard.bind." + name, form -> {
            server.checkSign(form);
            JsonObject user = server.users.signedIn(form);
            String value = form.getOrDefault(field, "");
            for (JsonObject other : server.users.byUid.values()) {
                if (other != user && value.equals(UserEndpoints.text(other, field))) {
                    throw new StubServer.ApiError(takenCode, takenMsg);
                }
            }
            code(server, value, form.get("code"));
            user.addProperty(field, value);
            return true;
        });
        server.route("/api/m/xy.user.guard.unbind." + name, form -> {
            server.checkSign(form);
            JsonObject user = server.users.signedIn(form);
            same(user, field, form.get(field), "phone".equals(field) ? "24" : "25", "phone".equals(field) ? "绑定手机号不存在" : "绑定邮箱不存在");
            code(server, form.get(field), form.get("code"));
            user.remove(field);
            return true;
        });
    }

    private static JsonObject known(Users users, String account) throws StubServer.ApiError {
        JsonObject user = account == null ? null : users.byAccount(account.trim());
        if (user == null) {
            throw new StubServer.ApiError("23", "账号不存在");
        }
        return user;
    }

    /** The account of a guard check: the signed-in user in the pay flow, the named one when forgotten. */
    private static JsonObject guardUser(Users users, Map<String, String> form) throws StubServer.ApiError {
        return "true".equals(form.get("source")) ? users.signedIn(form) : known(users, form.get("account"));
    }

    private static void bound(JsonObject user, String authType) throws StubServer.ApiError {
        String field = "phone".equals(authType) ? "phone" : "mail".equals(authType) ? "email" : "question";
        if (UserEndpoints.text(user, field).isEmpty()) {
            throw new StubServer.ApiError("phone".equals(field) ? "24" : "email".equals(field) ? "25" : "28",
                    "phone".equals(field) ? "绑定手机号不存在" : "email".equals(field) ? "绑定邮箱不存在" : "密保问题不存在");
        }
    }

    private static void same(JsonObject user, String field, String value, String code, String msg) throws StubServer.ApiError {
        if (value == null || !value.trim().equals(UserEndpoints.text(user, field))) {
            throw new StubServer.ApiError(code, msg);
        }
    }

    /** Checks the code last sent to this phone or mailbox; a code is good once. */
    private static void code(StubServer server, String target, String code) throws StubServer.ApiError {
        if (target == null || code == null || !code.equals(server.codes.get(target))) {
            throw new StubServer.ApiError("31", "验证码错误");
        }
        server.codes.remove(target);
    }

    private static String password(String password) throws StubServer.ApiError {
        if (password == null || password.length() < 6) {
            throw new StubServer.ApiError("16", "密码不符合要求");
        }
        return password;
    }
}
