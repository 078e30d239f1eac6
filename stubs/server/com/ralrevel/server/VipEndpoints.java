package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The VIP (星耀) endpoints (VipService on the VIP domain, api/vip/StarshinePage/ACTION and
 * UserPage/Get): the VIP gifts with the user's claimed state, claiming one (members only, once),
 * the price per day, the pay types and the user's info. CreateBuyUrl is billing, which is not
 * rebuilt: it keeps an order and answers the address of a page that says the payment was not
 * made; nothing here makes a user a member.
 */
class VipEndpoints {
    static void register(StubServer server) {
        Set<String> claimed = ConcurrentHashMap.newKeySet();
        Map<Integer, JsonObject> orders = new ConcurrentHashMap<>();
        AtomicInteger nextOrder = new AtomicInteger(1);
        String page = "/api/vip/StarshinePage/";
        server.route(page + "GetStarshine", form -> {
            String uid = form.get("token") == null ? null : server.users.signedIn(form).get("uid").getAsString();
            JsonArray gifts = new JsonArray();
            for (JsonElement row : server.rows("starshine")) {
                JsonObject gift = row.getAsJsonObject().deepCopy();
                gift.addProperty("xy_starshine_state", claimed.contains(uid + "-" + gift.get("xy_starshine_id").getAsString()) ? 2 : 1);
                gifts.add(gift);
            }
            return gifts;
        });
        server.route(page + "GetStarshineReward", form -> {
            JsonObject user = server.users.signedIn(form);
            boolean known = false;
            for (JsonElement row : server.rows("starshine")) {
                known |= row.getAsJsonObject().get("xy_starshine_id").getAsString().equals(form.get("id"));
            }
            if (!known) {
                throw new StubServer.ApiError("36", "礼包编号异常或者礼包不存在");
            }
            if (user.get("svip").getAsInt() != 1) {
                throw new StubServer.ApiError("0", "您还不是星耀会员,开通后即可领取");
            }
            if (!claimed.add(user.get("uid").getAsString() + "-" + form.get("id"))) {
                throw new StubServer.ApiError("37", "没有礼包可领取或礼包已领完");
            }
            return form.get("id");
        });
        server.route(page + "GetStarshinePay", form -> {
            JsonObject price = new JsonObject();
            price.add("pay", server.data.get("vipPayPerDay"));
            return price;
        });
        server.route(page + "GetPayType", form -> server.rows("payTypes"));
        server.route(page + "CreateBuyUrl", form -> {
            JsonObject user = server.users.signedIn(form);
            boolean known = false;
            for (JsonElement row : server.rows("payTypes")) {
                known |= row.getAsJsonObject().get("method_code").getAsString().equals(form.get("paytype"));
            }
            if (!known) {
                throw new StubServer.ApiError("13", "支付方式异常");
            }
            int days = GameEndpoints.intOf(form, "days", 0);
            if (days <= 0) {
                throw new StubServer.ApiError("10", "请求类型异常");
            }
            int id = nextOrder.getAndIncrement();
            JsonObject order = new JsonObject();
            order.addProperty("uid", user.get("uid").getAsInt());
            order.addProperty("days", days);
            order.addProperty("paytype", form.get("paytype"));
            orders.put(id, order);
            return server.origin() + "/pay/vip?order=" + id;
        });
        server.route("/pay/vip", form -> {
            JsonObject order = orders.get(GameEndpoints.intOf(form, "order", -1));
            if (order == null) {
                return new StubServer.Page("<html><body><h3>订单不存在</h3></body></html>");
            }
            return new StubServer.Page("<html><body><h3>支付未完成</h3><p>星耀会员 " + order.get("days").getAsInt()
                    + " 天的订单未支付，会员未开通。</p></body></html>");
        });
        server.route("/api/vip/UserPage/Get", form -> UserEndpoints.userInfo(server.users.signedIn(form)));
    }
}
