package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sub-accounts (ManagerService): the user's games, those played and those with sub-accounts, each
 * with its sub-accounts (VIP domain, api/vip/MinUserPage/GameList), and the signed box calls that
 * create, rename and delete one; a locked sub-account (isdel 2) is neither renamed nor deleted.
 */
class ManagerEndpoints {
    static void register(StubServer server) {
        List<JsonObject> subs = new CopyOnWriteArrayList<>();
        server.rows("subAccounts").forEach(row -> subs.add(row.getAsJsonObject().deepCopy()));
        AtomicInteger nextUid = new AtomicInteger(6000);
        server.route("/api/vip/MinUserPage/GameList", form -> {
            int owner = server.users.signedIn(form).get("uid").getAsInt();
            Set<Integer> games = new LinkedHashSet<>();
            for (JsonElement row : server.rows("played")) {
                if (row.getAsJsonObject().get("uid").getAsInt() == owner) {
                    games.add(row.getAsJsonObject().get("gid").getAsInt());
                }
            }
            subs.stream().filter(sub -> sub.get("owner").getAsInt() == owner).forEach(sub -> games.add(sub.get("gid").getAsInt()));
            JsonArray list = new JsonArray();
            for (int gid : games) {
                JsonObject game = server.absolute(GameEndpoints.game(server, gid));
                JsonObject row = new JsonObject();
                row.addProperty("gid", gid);
                row.addProperty("gname", game.get("name").getAsString());
                row.addProperty("gimg", game.get("image").getAsString());
                JsonArray users = new JsonArray();
                subs.stream().filter(sub -> sub.get("owner").getAsInt() == owner && sub.get("gid").getAsInt() == gid)
                        .forEach(sub -> users.add(view(sub)));
                row.add("users", users);
                list.add(row);
            }
            return list;
        });
        server.route("/api/m/xy.user.add.min.user", form -> {
            server.checkSign(form);
            int owner = server.users.signedIn(form).get("uid").getAsInt();
            int gid = GameEndpoints.game(server, GameEndpoints.intOf(form, "gid", 0)).get("id").getAsInt();
            String name = form.getOrDefault("uname", "").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError("14", "注册账号不合法");
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("owner", owner);
            sub.addProperty("uid", nextUid.getAndIncrement());
            sub.addProperty("gid", gid);
            sub.addProperty("uname", name);
            sub.addProperty("channel", form.getOrDefault("channel", ""));
            sub.addProperty("isdefault", GameEndpoints.intOf(form, "isdefault", 0));
            sub.addProperty("isdel", 0);
            sub.addProperty("source", "0");
            subs.add(sub);
            return ofOwner(subs, owner);
        });
        server.route("/api/m/xy.user.update.min.user", form -> {
            server.checkSign(form);
            int owner = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject sub = unlocked(subs, owner, form, false);
            String name = form.getOrDefault("uname", "").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError("14", "注册账号不合法");
            }
            sub.addProperty("uname", name);
            return ofOwner(subs, owner);
        });
        server.route("/api/m/xy.user.del.min.user", form -> {
            server.checkSign(form);
            int owner = server.users.signedIn(form).get("uid").getAsInt();
            subs.remove(unlocked(subs, owner, form, true));
            return ofOwner(subs, owner);
        });
    }

    /** The user's own sub-account the form names (and, for a delete, of the form's game), not locked. */
    private static JsonObject unlocked(List<JsonObject> subs, int owner, Map<String, String> form, boolean ofGame)
            throws StubServer.ApiError {
        for (JsonObject sub : subs) {
            if (sub.get("owner").getAsInt() == owner && sub.get("uid").getAsString().equals(form.get("minuid"))
                    && (!ofGame || sub.get("gid").getAsString().equals(form.get("gid")))) {
                if (sub.get("isdel").getAsInt() == 2) {
                    throw new StubServer.ApiError("0", "小号已锁定");
                }
                return sub;
            }
        }
        throw new StubServer.ApiError("6", "用户id异常");
    }

    private static JsonArray ofOwner(List<JsonObject> subs, int owner) {
        JsonArray list = new JsonArray();
        subs.stream().filter(sub -> sub.get("owner").getAsInt() == owner).forEach(sub -> list.add(view(sub)));
        return list;
    }

    private static JsonObject view(JsonObject sub) {
        JsonObject out = sub.deepCopy();
        out.remove("owner");
        return out;
    }
}
