package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Games and the home page (MainService on BASE_URL, signed): banners, notices, servers opening,
 * the game list filtered and paged, a game's details, likes and comments, which it keeps.
 */
class GameEndpoints {
    static void register(StubServer server) {
        Map<Integer, Set<Integer>> likes = new ConcurrentHashMap<>();
        Map<Integer, List<JsonObject>> comments = server.comments;
        server.route("/api/m/xy.box.banner", form -> {
            server.checkSign(form);
            return absoluteRows(server, server.rows("banners"));
        });
        server.route("/api/m/xy.box.notice.home", form -> {
            server.checkSign(form);
            return page(server.rows("notices"), 1, 3);
        });
        server.route("/api/m/xy.box.notice.list", form -> {
            server.checkSign(form);
            return page(server.rows("notices"), intOf(form, "page", 1), 10);
        });
        server.route("/api/m/xy.game.server.list", form -> {
            server.checkSign(form);
            JsonArray servers = new JsonArray();
            for (JsonElement row : server.rows("servers")) {
                JsonObject s = row.getAsJsonObject().deepCopy();
                JsonObject game = game(server, s.get("gid").getAsInt());
                s.addProperty("gname", game.get("name").getAsString());
                s.addProperty("icon", game.get("image1").getAsString());
                servers.add(s);
            }
            return servers;
        });
        server.route("/api/m/xy.game.list", form -> {
            server.checkSign(form);
            Integer uid = server.users.tokens.get(form.getOrDefault("token", ""));
            String style = form.getOrDefault("style", "");
            String name = form.getOrDefault("name", "");
            String gid = form.getOrDefault("gid", "");
            JsonArray found = new JsonArray();
            for (JsonElement row : server.rows("games")) {
                JsonObject g = row.getAsJsonObject();
                if ((style.isEmpty() || g.get("stype").getAsString().equals(style))
                        && (name.isEmpty() || g.get("name").getAsString().contains(name) || g.get("content").getAsString().contains(name))
                        && (gid.isEmpty() || g.get("id").getAsString().equals(gid))) {
                    found.add(withCounts(server, g, uid, likes, comments));
                }
            }
            return page(found, intOf(form, "page", 1), intOf(form, "size", 10));
        });
        server.route("/api/m/xy.game.detail", form -> {
            server.checkSign(form);
            JsonObject g = game(server, intOf(form, "gid", 0));
            JsonObject detail = server.absolute(g);
            detail.addProperty("serverurl", detail.get("playurl").getAsString());
            detail.addProperty("gtype", g.get("type").getAsString());
            detail.addProperty("style", g.get("stype").getAsString());
            return detail;
        });
        server.route("/api/m/xy.game.like", form -> {
            server.checkSign(form);
            JsonObject user = server.users.signedIn(form);
            int gid = game(server, intOf(form, "gid", 0)).get("id").getAsInt();
            Set<Integer> users = likes.computeIfAbsent(gid, k -> ConcurrentHashMap.newKeySet());
            if ("0".equals(form.get("islike"))) {
                users.add(user.get("uid").getAsInt());
            } else {
                users.remove(user.get("uid").getAsInt());
            }
            return withCounts(server, game(server, gid), user.get("uid").getAsInt(), likes, comments);
        });
        server.route("/api/m/xy.game.comment.add", form -> {
            server.checkSign(form);
            JsonObject user = server.users.signedIn(form);
            int gid = game(server, intOf(form, "gid", 0)).get("id").getAsInt();
            String content = form.getOrDefault("content", "").trim();
            if (content.isEmpty()) {
                throw new StubServer.ApiError("10", "评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("xy_gid", gid);
            comment.addProperty("xy_uid", user.get("uid").getAsInt());
            comment.addProperty("xy_uname", user.get("nickname").getAsString());
            comment.addProperty("xy_userface", "");
            comment.addProperty("xy_msg", content);
            comment.addProperty("xy_createtime", StubServer.now());
            comments.computeIfAbsent(gid, k -> new ArrayList<>()).add(0, comment);
            return comment;
        });
        server.route("/api/m/xy.game.collect.save", form -> {
            server.checkSign(form);
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            int gid = game(server, intOf(form, "gid", 0)).get("id").getAsInt();
            RecordEndpoints.collect(server, uid, gid, "0".equals(form.get("status")));
            return form.get("status");
        });
        server.route("/api/m/xy.game.collect.get", form -> {
            server.checkSign(form);
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            if (!server.collected.getOrDefault(uid, Map.of()).containsKey(intOf(form, "gid", 0))) {
                throw new StubServer.ApiError("0", "未收藏");
            }
            return 0;
        });
        server.route("/api/m/xy.game.comment.list", form -> {
            server.checkSign(form);
            JsonArray list = new JsonArray();
            comments.getOrDefault(game(server, intOf(form, "gid", 0)).get("id").getAsInt(), new ArrayList<>()).forEach(list::add);
            return list;
        });
    }

    static JsonObject game(StubServer server, int gid) throws StubServer.ApiError {
        for (JsonElement row : server.rows("games")) {
            if (row.getAsJsonObject().get("id").getAsInt() == gid) {
                return row.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("4", "游戏id异常");
    }

    private static JsonObject withCounts(StubServer server, JsonObject g, Integer uid, Map<Integer, Set<Integer>> likes,
                                         Map<Integer, List<JsonObject>> comments) {
        JsonObject row = server.absolute(g);
        Set<Integer> liked = likes.getOrDefault(g.get("id").getAsInt(), Set.of());
        row.addProperty("userlike", g.get("userlike").getAsInt() + liked.size());
        row.addProperty("usercomment", g.get("usercomment").getAsInt() + comments.getOrDefault(g.get("id").getAsInt(), List.of()).size());
        row.addProperty("gameislike", uid != null && liked.contains(uid) ? 1 : 0);
        return row;
    }

    private static JsonArray absoluteRows(StubServer server, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            out.add(server.absolute(row.getAsJsonObject()));
        }
        return out;
    }

    static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < rows.size() && i < Math.max(page, 1) * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static int intOf(Map<String, String> form, String key, int fallback) {
        try {
            return Integer.parseInt(form.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
