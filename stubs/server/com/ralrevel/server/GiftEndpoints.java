package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gift packs (GiftService on the VIP domain, api/vip/GiftPage/ACTION, and a game detail's gift
 * tab, MainService's xy.game.gift.*) and recharge coupons (the
 * recharge domain, api/recharge with a signed method): the games with gifts and their packs, a
 * pack's code handed out once per user while the pack lasts and the user's VIP level allows it,
 * the games with coupons, a game's coupons with the user's received state, and receiving one once.
 */
class GiftEndpoints {
    static void register(StubServer server) {
        Map<String, Integer> left = new ConcurrentHashMap<>();
        for (JsonElement row : server.rows("gifts")) {
            left.put(row.getAsJsonObject().get("xy_pack_id").getAsString(), row.getAsJsonObject().get("count").getAsInt());
        }
        Map<String, String> packCodes = new ConcurrentHashMap<>();
        Map<String, String> couponCodes = new ConcurrentHashMap<>();
        String page = "/api/vip/GiftPage/";
        server.route(page + "GetGameGiftCount", form -> {
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonElement row : server.rows("gifts")) {
                counts.merge(row.getAsJsonObject().get("gid").getAsInt(), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
                JsonObject game = server.absolute(GameEndpoints.game(server, entry.getKey()));
                JsonObject row = new JsonObject();
                row.addProperty("xy_game_id", String.valueOf(entry.getKey()));
                row.addProperty("xy_game_name", game.get("name").getAsString());
                row.addProperty("xy_game_img", game.get("image").getAsString());
                row.addProperty("xy_count", entry.getValue());
                list.add(row);
            }
            return list;
        });
        StubServer.Endpoint packList = form -> {
            JsonArray packs = new JsonArray();
            for (JsonElement row : server.rows("gifts")) {
                if (row.getAsJsonObject().get("gid").getAsString().equals(form.get("gid"))) {
                    JsonObject pack = row.getAsJsonObject().deepCopy();
                    pack.addProperty("count", left.get(pack.get("xy_pack_id").getAsString()));
                    pack.addProperty("pack_type", "1");
                    pack.addProperty("pack_number", "");
                    packs.add(pack);
                }
            }
            JsonObject list = new JsonObject();
            list.add("data", packs);
            return list;
        };
        StubServer.Endpoint receive = form -> {
            JsonObject user = server.users.signedIn(form);
            JsonObject pack = row(server, "gifts", "xy_pack_id", form.get("giftId"), "36", "礼包编号异常或者礼包不存在");
            String vip = pack.get("xy_pack_vip").getAsString();
            if (!vip.isEmpty() && Integer.parseInt(vip) > user.get("level").getAsInt()) {
                throw new StubServer.ApiError("39", "vip等级不满足要求");
            }
            String key = user.get("uid").getAsString() + "-" + form.get("giftId");
            synchronized (left) {
                if (!packCodes.containsKey(key)) {
                    if (left.get(form.get("giftId")) <= 0) {
                        throw new StubServer.ApiError("37", "没有礼包可领取或礼包已领完");
                    }
                    left.merge(form.get("giftId"), -1, Integer::sum);
                    packCodes.put(key, code());
                }
            }
            return packCodes.get(key);
        };
        server.route(page + "GetGiftList", packList);
        server.route(page + "ReceiveGift", receive);
        // the same packs in a game's detail (MainService, signed; the pack id named packid)
        server.route("/api/m/xy.game.gift.list", form -> {
            server.checkSign(form);
            return packList.handle(form);
        });
        server.route("/api/m/xy.game.gift.receive", form -> {
            server.checkSign(form);
            form.put("giftId", form.get("packid"));
            return receive.handle(form);
        });
        server.routeMethod("/api/recharge", "get.game.discounts.list", form -> {
            Map<Integer, int[]> counts = new LinkedHashMap<>();
            for (JsonElement row : server.rows("coupons")) {
                JsonObject coupon = row.getAsJsonObject();
                counts.computeIfAbsent(coupon.get("gid").getAsInt(), gid -> new int[2])[coupon.get("xy_discode_type").getAsInt()]++;
            }
            JsonArray games = new JsonArray();
            for (Map.Entry<Integer, int[]> entry : counts.entrySet()) {
                JsonObject game = server.absolute(GameEndpoints.game(server, entry.getKey()));
                JsonObject row = new JsonObject();
                row.addProperty("xy_gid", entry.getKey());
                row.addProperty("xy_game_name", game.get("name").getAsString());
                row.addProperty("xy_game_img", game.get("image").getAsString());
                row.add("xy_daijin", count(entry.getValue()[0]));
                row.add("xy_zhekou", count(entry.getValue()[1]));
                games.add(row);
            }
            return paged(games, form);
        });
        server.routeMethod("/api/recharge", "get.game.discounts.detail", form -> {
            String uid = form.getOrDefault("uid", "");
            JsonArray coupons = new JsonArray();
            for (JsonElement row : server.rows("coupons")) {
                JsonObject coupon = row.getAsJsonObject();
                if (coupon.get("gid").getAsString().equals(form.get("gid"))) {
                    JsonObject game = GameEndpoints.game(server, coupon.get("gid").getAsInt());
                    JsonObject out = coupon.deepCopy();
                    out.remove("gid");
                    out.addProperty("xy_gid", coupon.get("gid").getAsInt());
                    out.addProperty("xy_game_name", game.get("name").getAsString());
                    String code = couponCodes.get(uid + "-" + coupon.get("xy_discode_id").getAsString());
                    out.addProperty("isReceive", code != null);
                    out.addProperty("xy_is_receive", code != null ? 1 : 0);
                    out.addProperty("code", code == null ? "" : code);
                    coupons.add(out);
                }
            }
            return paged(coupons, form);
        });
        server.routeMethod("/api/recharge", "receive.game.discount", form -> {
            String uid = user(server, form);
            String id = form.get("discountId");
            row(server, "coupons", "xy_discode_id", id, "38", "优惠券码错误");
            if (couponCodes.putIfAbsent(uid + "-" + id, code()) != null) {
                throw new StubServer.ApiError("49", "您已经领取过该代金券");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", couponCodes.get(uid + "-" + id));
            return answer;
        });
    }

    private static JsonObject row(StubServer server, String table, String idField, String id, String code, String msg)
            throws StubServer.ApiError {
        for (JsonElement row : server.rows(table)) {
            if (row.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(code, msg);
    }

    /** The uid of a recharge-domain call, which names its user without a token. */
    private static String user(StubServer server, Map<String, String> form) throws StubServer.ApiError {
        int uid = GameEndpoints.intOf(form, "uid", -1);
        if (!server.users.byUid.containsKey(uid)) {
            throw new StubServer.ApiError("122", "请登录");
        }
        return String.valueOf(uid);
    }

    private static JsonObject paged(JsonArray rows, Map<String, String> form) {
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.add("data", GameEndpoints.page(rows, GameEndpoints.intOf(form, "page", 1), GameEndpoints.intOf(form, "size", 10)));
        return list;
    }

    private static JsonObject count(int n) {
        JsonObject count = new JsonObject();
        count.addProperty("count", n);
        return count;
    }

    private static String code() {
        return "X" + UUID.randomUUID().toString().replace("-", "").substring(0, 11).toUpperCase();
    }
}
