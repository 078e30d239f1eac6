package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's records and the wealth ranking (RecordService and RankService on the VIP domain,
 * api/vip/PAGE/ACTION with uid and token): games played, the user's comments, the games collected
 * in a detail (and un-collecting one), point coupons, orders, coin and gold changes, point
 * changes; the ranking of all users by wealth (coins and gold) with the signed-in user's own.
 */
class RecordEndpoints {
    /** Ranks shown; a user below them is not on the list. */
    private static final int RANKED = 10;

    static void register(StubServer server) {
        String vip = "/api/vip/";
        server.route(vip + "UserPage/GetPlayed", form -> ofUser(server, form, "played", true));
        server.route(vip + "OrderPage/Get", form -> ofUser(server, form, "orders", true));
        server.route(vip + "MyPointPage/Get", form -> ofUser(server, form, "myPoints", false));
        server.route(vip + "PointPage/Get", form -> ofUser(server, form, "pointRecords", false));
        server.route(vip + "RecordPage/Get", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject row : server.coinRecords) {
                if (row.get("uid").getAsInt() == uid && row.get("xy_type").getAsString().equals(form.get("xytype"))) {
                    list.add(row);
                }
            }
            return newestFirst(list);
        });
        server.route(vip + "MyGameCommentPage/Get", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            for (List<JsonObject> comments : server.comments.values()) {
                for (JsonObject comment : comments) {
                    if (comment.get("xy_uid").getAsInt() == uid) {
                        list.add(withGame(server, comment.deepCopy(), comment.get("xy_gid").getAsInt()));
                    }
                }
            }
            return newestFirst(list);
        });
        server.route(vip + "MyGameCollectedPage/Get", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, String> entry : server.collected.getOrDefault(uid, Map.of()).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("xy_createtime", entry.getValue());
                list.add(withGame(server, row, entry.getKey()));
            }
            return newestFirst(list);
        });
        server.route(vip + "MyGameCollectedPage/Post", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            int gid = GameEndpoints.game(server, GameEndpoints.intOf(form, "id", 0)).get("id").getAsInt();
            collect(server, uid, gid, "0".equals(form.get("isCollected")));
            return form.get("isCollected");
        });
        server.route(vip + "RankingPage/GetWealth", form -> {
            List<JsonObject> users = new ArrayList<>(server.users.byUid.values());
            users.sort((a, b) -> wealth(b) - wealth(a));
            JsonArray list = new JsonArray();
            for (JsonObject user : users.subList(0, Math.min(RANKED, users.size()))) {
                JsonObject row = new JsonObject();
                row.addProperty("uname", user.get("nickname").getAsString());
                row.addProperty("totalWealth", wealth(user));
                row.addProperty("uface", "");
                list.add(row);
            }
            JsonObject rank = new JsonObject();
            rank.add("ranking_list", list);
            if (form.get("token") != null) {
                JsonObject me = server.users.signedIn(form);
                JsonObject oneself = new JsonObject();
                oneself.addProperty("OnList", users.indexOf(me) < RANKED);
                oneself.addProperty("Wealth", wealth(me));
                rank.add("ranking_oneself", oneself);
            }
            return rank;
        });
    }

    /** Collects the game for the user (now), or drops it from their collection. */
    static void collect(StubServer server, int uid, int gid, boolean collect) {
        Map<Integer, String> games = server.collected.computeIfAbsent(uid, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
        if (collect) {
            games.putIfAbsent(gid, StubServer.now());
        } else {
            games.remove(gid);
        }
    }

    /** Notes a change of the user's coins (平台币) or gold (积分); a zero change is no record. */
    static void coinRecord(StubServer server, JsonObject user, String type, int num, String remark) {
        if (num == 0) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", user.get("uid").getAsInt());
        row.addProperty("xy_type", type);
        row.addProperty("xy_num", num);
        row.addProperty("xy_remark", remark);
        row.addProperty("xy_createtime", StubServer.now());
        server.coinRecords.add(row);
    }

    private static int wealth(JsonObject user) {
        return user.get("coin").getAsInt() + user.get("score").getAsInt();
    }

    private static JsonArray ofUser(StubServer server, Map<String, String> form, String table, boolean game)
            throws StubServer.ApiError {
        int uid = server.users.signedIn(form).get("uid").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement row : server.rows(table)) {
            if (row.getAsJsonObject().get("uid").getAsInt() == uid) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                list.add(game ? withGame(server, copy, copy.get("gid").getAsInt()) : copy);
            }
        }
        return newestFirst(list);
    }

    private static JsonObject withGame(StubServer server, JsonObject row, int gid) throws StubServer.ApiError {
        JsonObject game = server.absolute(GameEndpoints.game(server, gid));
        row.addProperty("xy_gid", gid);
        row.addProperty("xy_gname", game.get("name").getAsString());
        row.addProperty("xy_gimg", game.get("image").getAsString());
        return row;
    }

    private static JsonArray newestFirst(JsonArray rows) {
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get("xy_createtime").getAsString().compareTo(a.getAsJsonObject().get("xy_createtime").getAsString()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }
}
