package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Share tasks and red packets (ShareService on the share domain, api/share/PAGE/ACTION with the
 * token): the tasks paged, each with the user's progress (shares made through GetShareUrl, friends
 * invited, their first and total charges), the user's share URL per channel, a task's prize paid
 * once when its condition is met (coins, or cash into the red packet), the invited friends, their
 * charges and the prizes, the red-packet history, and cash-out: signed, checked against the
 * balance, kept in the history.
 */
class ShareEndpoints {
    static void register(StubServer server) {
        Map<Integer, Integer> shares = new ConcurrentHashMap<>();
        Set<String> claimed = ConcurrentHashMap.newKeySet();
        List<JsonObject> prizes = new CopyOnWriteArrayList<>();
        List<JsonObject> red = new CopyOnWriteArrayList<>();
        List<JsonObject> cashes = new CopyOnWriteArrayList<>();
        server.rows("redPackets").forEach(row -> red.add(row.getAsJsonObject()));
        String page = "/api/share/";
        server.route(page + "ShareTaskPage/GetTaskList", form -> {
            JsonArray list = new JsonArray();
            for (JsonElement task : server.rows("shareTasks")) {
                JsonObject row = new JsonObject();
                row.add("data", server.absolute(task.getAsJsonObject()));
                list.add(row);
            }
            return GameEndpoints.page(list, GameEndpoints.intOf(form, "page", 1), GameEndpoints.intOf(form, "size", 10));
        });
        server.route(page + "SettingPage/GetSettings", form -> server.rows("shareSettings"));
        server.route(page + "SettingPage/GetThirdLogin", form -> {
            server.users.signedIn(form);
            return server.absolute(server.data.getAsJsonObject("thirdLogin"));
        });
        server.route(page + "ShareTaskPage/GetTaskInfo", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject task = server.absolute(task(server, form));
            int done = progress(server, shares, uid, task);
            task.addProperty("xy_task_rule_now", done);
            boolean got = claimed.contains(uid + "-" + task.get("xy_task_id").getAsInt());
            task.addProperty("xy_task_interval_now", got ? 1 : 0);
            task.addProperty("xy_task_state", !got && done >= task.get("xy_task_rule").getAsInt() ? 1 : 0);
            return task;
        });
        server.route(page + "ShareUrlPage/GetShareUrl", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject task = task(server, form);
            String type = form.getOrDefault("type", "");
            if (!Set.of("moments", "qq", "sina", "code").contains(type)) {
                throw new StubServer.ApiError("10", "请求类型异常");
            }
            shares.merge(uid, 1, Integer::sum);
            JsonObject url = new JsonObject();
            url.addProperty("url", server.origin() + "/share/task?tid=" + task.get("xy_task_id").getAsInt() + "&uid=" + uid + "&ch=" + type);
            url.addProperty("shareimg", "");
            url.addProperty("title", task.get("xy_task_title").getAsString());
            url.addProperty("description", task.get("xy_task_content").getAsString());
            return url;
        });
        server.route(page + "PrizePage/GetPrize", form -> {
            JsonObject user = server.users.signedIn(form);
            int uid = user.get("uid").getAsInt();
            JsonObject task = task(server, form);
            if (progress(server, shares, uid, task) < task.get("xy_task_rule").getAsInt()) {
                throw new StubServer.ApiError("0", "任务还未完成");
            }
            if (!claimed.add(uid + "-" + task.get("xy_task_id").getAsInt())) {
                throw new StubServer.ApiError("0", "奖励已领取");
            }
            user.addProperty("coin", user.get("coin").getAsInt() + task.get("coin").getAsInt());
            RecordEndpoints.coinRecord(server, user, "平台币", task.get("coin").getAsInt(), task.get("xy_task_title").getAsString());
            if (task.get("cash").getAsInt() > 0) {
                JsonObject packet = new JsonObject();
                packet.addProperty("uid", uid);
                packet.addProperty("title", task.get("xy_task_title").getAsString());
                packet.addProperty("cash", task.get("cash").getAsInt());
                packet.addProperty("time", StubServer.now());
                red.add(packet);
            }
            JsonObject prize = new JsonObject();
            prize.addProperty("uid", uid);
            prize.addProperty("xy_task", task.get("xy_task_title").getAsString());
            prize.addProperty("xy_prize", task.get("xy_prize").getAsString());
            prize.addProperty("xy_create_time", StubServer.now());
            prizes.add(prize);
            return task.get("xy_prize").getAsString();
        });
        server.route(page + "ShareUserPage/GetUserInfo", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            double total = red.stream().filter(p -> p.get("uid").getAsInt() == uid).mapToDouble(p -> p.get("cash").getAsDouble()).sum();
            double out = withdrawn(cashes, uid);
            JsonObject info = new JsonObject();
            info.addProperty("xy_friend", ofInviter(server, "invites", uid).size());
            info.addProperty("xy_friend_pay_total", ofInviter(server, "friendCharges", uid).stream().mapToDouble(c -> c.get("amount").getAsDouble()).sum());
            info.addProperty("xy_award_count", prizes.stream().filter(p -> p.get("uid").getAsInt() == uid).count());
            info.addProperty("xy_total_balance", total);
            info.addProperty("xy_withdrawal", out);
            info.addProperty("xy_balance", total - out);
            return info;
        });
        server.route(page + "ShareUserPage/GetMyfriend", form -> {
            JsonArray list = new JsonArray();
            for (JsonObject invite : ofInviter(server, "invites", server.users.signedIn(form).get("uid").getAsInt())) {
                list.add(friend(server, invite));
            }
            return paged(list, form);
        });
        server.route(page + "ShareOrderPage/GetMyfriendOrder", form -> {
            JsonArray list = new JsonArray();
            for (JsonObject charge : ofInviter(server, "friendCharges", server.users.signedIn(form).get("uid").getAsInt())) {
                JsonObject row = friend(server, charge);
                row.addProperty("amount", charge.get("amount").getAsDouble());
                list.add(row);
            }
            return paged(list, form);
        });
        server.route(page + "UserTaskedPage/GetPrizeList", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            prizes.stream().filter(p -> p.get("uid").getAsInt() == uid).forEach(p -> {
                JsonObject row = new JsonObject();
                row.add("data", p);
                list.add(row);
            });
            return paged(list, form);
        });
        server.route(page + "ShareTaskedPage/Get", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            red.stream().filter(p -> p.get("uid").getAsInt() == uid).forEach(p -> {
                JsonObject row = new JsonObject();
                row.addProperty("title", p.get("title").getAsString());
                row.addProperty("time", p.get("time").getAsString());
                row.addProperty("content", form.getOrDefault("type", "") + " " + p.get("cash").getAsInt() + "元");
                list.add(row);
            });
            return paged(list, form);
        });
        server.route(page + "ApplayCashPage/Get", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            cashes.stream().filter(c -> c.get("xy_uid").getAsInt() == uid).forEach(list::add);
            return paged(list, form);
        });
        server.route(page + "ApplayCashPage/Post", form -> {
            JsonObject user = server.users.signedIn(form);
            int uid = user.get("uid").getAsInt();
            String time = form.getOrDefault("pay_password", "");
            if (!StubServer.md5(uid + "#" + time + "#" + form.get("money") + "#" + time).equals(form.get("remark"))) {
                throw new StubServer.ApiError("11", "签名错误");
            }
            double money;
            try {
                money = Double.parseDouble(form.get("money"));
            } catch (RuntimeException e) {
                throw new StubServer.ApiError("9", "充值金额异常");
            }
            double balance = red.stream().filter(p -> p.get("uid").getAsInt() == uid).mapToDouble(p -> p.get("cash").getAsDouble()).sum()
                    - withdrawn(cashes, uid);
            if (money <= 0 || money > balance) {
                throw new StubServer.ApiError("0", "余额不足");
            }
            JsonObject cash = new JsonObject();
            cash.addProperty("xy_id", String.valueOf(cashes.size() + 1));
            cash.addProperty("xy_uid", uid);
            cash.addProperty("xy_uname", user.get("account").getAsString());
            cash.addProperty("xy_applay_money", money);
            cash.addProperty("xy_cash_state", 0);
            cash.addProperty("xy_cash_name", form.getOrDefault("name", ""));
            cash.addProperty("xy_cash_type", form.getOrDefault("cash_type", ""));
            cash.addProperty("xy_cash_account", form.getOrDefault("account", ""));
            cash.addProperty("xy_create_time", StubServer.now());
            cash.addProperty("xy_isdeleted", 0);
            cashes.add(0, cash);
            return cash.get("xy_id").getAsString();
        });
    }

    private static JsonObject task(StubServer server, Map<String, String> form) throws StubServer.ApiError {
        for (JsonElement task : server.rows("shareTasks")) {
            if (task.getAsJsonObject().get("xy_task_id").getAsString().equals(form.get("id"))) {
                return task.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("10", "任务不存在");
    }

    /** How far the user is toward the task's rule. */
    private static int progress(StubServer server, Map<Integer, Integer> shares, int uid, JsonObject task) {
        List<JsonObject> charges = ofInviter(server, "friendCharges", uid);
        switch (task.get("xy_type").getAsString()) {
            case "分享":
                return shares.getOrDefault(uid, 0);
            case "邀请":
                return ofInviter(server, "invites", uid).size();
            case "首充":
                return charges.isEmpty() ? 0 : charges.get(0).get("amount").getAsInt();
            case "充值":
                return charges.stream().mapToInt(c -> c.get("amount").getAsInt()).sum();
            default:
                return 0;
        }
    }

    private static List<JsonObject> ofInviter(StubServer server, String table, int uid) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        server.rows(table).forEach(row -> {
            if (row.getAsJsonObject().get("inviter").getAsInt() == uid) {
                rows.add(row.getAsJsonObject());
            }
        });
        return rows;
    }

    private static JsonObject friend(StubServer server, JsonObject row) {
        JsonObject out = new JsonObject();
        out.addProperty("uname", server.users.byUid.get(row.get("uid").getAsInt()).get("nickname").getAsString());
        out.addProperty("time", row.get("time").getAsString());
        return out;
    }

    private static double withdrawn(List<JsonObject> cashes, int uid) {
        return cashes.stream().filter(c -> c.get("xy_uid").getAsInt() == uid && c.get("xy_cash_state").getAsInt() != 2)
                .mapToDouble(c -> c.get("xy_applay_money").getAsDouble()).sum();
    }

    private static JsonArray paged(JsonArray rows, Map<String, String> form) {
        return GameEndpoints.page(rows, GameEndpoints.intOf(form, "page", 1), GameEndpoints.intOf(form, "size", 10));
    }
}
