package com.ralrevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The accounts the server keeps: those of the data file and those registered while it runs, with
 * their sign-in tokens.
 */
class Users {
    final Map<Integer, JsonObject> byUid = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private int nextUid = 2000;

    Users(StubServer server) {
        for (JsonElement row : server.rows("users")) {
            JsonObject user = row.getAsJsonObject().deepCopy();
            for (String n : new String[]{"level", "exp", "coin", "score", "point", "svip", "fcm"}) {
                if (!user.has(n)) {
                    user.addProperty(n, 0);
                }
            }
            byUid.put(user.get("uid").getAsInt(), user);
        }
    }

    synchronized JsonObject byAccount(String account) {
        for (JsonObject user : byUid.values()) {
            if (user.get("account").getAsString().equals(account)) {
                return user;
            }
        }
        return null;
    }

    synchronized JsonObject create(String account, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", nextUid++);
        user.addProperty("account", account);
        user.addProperty("password", password);
        user.addProperty("nickname", account);
        for (String n : new String[]{"level", "exp", "coin", "score", "point", "svip", "fcm"}) {
            user.addProperty(n, 0);
        }
        byUid.put(user.get("uid").getAsInt(), user);
        return user;
    }

    /** A new token for the user; earlier tokens of the user stay valid. */
    String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("uid").getAsInt());
        return token;
    }

    /** The user of the form's token (and uid, when given), or the error the app shows. */
    JsonObject signedIn(Map<String, String> form) throws StubServer.ApiError {
        String token = form.get("token");
        if (token == null || token.isEmpty()) {
            throw new StubServer.ApiError("122", "请登录");
        }
        Integer uid = tokens.get(token);
        String claimed = form.get("uid");
        if (uid == null || (claimed != null && !claimed.isEmpty() && !claimed.equals(String.valueOf(uid)))) {
            throw new StubServer.ApiError("123", "登录已过期,请重新登录");
        }
        return byUid.get(uid);
    }
}
