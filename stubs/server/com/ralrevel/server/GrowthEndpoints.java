package com.ralrevel.server;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The growth plan (GrowthService on the VIP domain, api/vip/UserExpTaskPage/ACTION): each task's
 * progress for the user (-2 paid automatically, 0 not done, 1 done and unclaimed, -1 claimed) and
 * claiming a done task's experience.
 */
class GrowthEndpoints {
    /** The tasks whose reward is paid as the user spends, without a claim. */
    private static final Set<String> AUTOMATIC = Set.of("NoCoinPay", "CoinPay", "PayCoin");

    static void register(StubServer server) {
        Set<String> claimed = ConcurrentHashMap.newKeySet();
        JsonObject tasks = server.data.getAsJsonObject("growthTasks");
        String page = "/api/vip/UserExpTaskPage/";
        server.route(page + "Get", form -> {
            JsonObject user = server.users.signedIn(form);
            JsonObject progress = new JsonObject();
            JsonObject award = new JsonObject();
            for (String task : tasks.keySet()) {
                int exp = tasks.get(task).getAsInt();
                award.addProperty(task, AUTOMATIC.contains(task) ? "每元" + exp + "经验" : exp + "经验");
                progress.addProperty(task, AUTOMATIC.contains(task) ? -2
                        : claimed.contains(user.get("uid").getAsString() + "-" + task) ? -1 : done(user, task) ? 1 : 0);
            }
            JsonObject growth = new JsonObject();
            growth.addProperty("xy_uid", user.get("uid").getAsInt());
            growth.addProperty("xy_name", user.get("account").getAsString());
            growth.add("xy_progress", progress);
            growth.add("award", award);
            return growth;
        });
        server.route(page + "Post", form -> {
            JsonObject user = server.users.signedIn(form);
            String task = form.getOrDefault("techid", "");
            if (!tasks.has(task) || AUTOMATIC.contains(task)) {
                throw new StubServer.ApiError("10", "请求类型异常");
            }
            if (!done(user, task)) {
                throw new StubServer.ApiError("0", "任务还未完成");
            }
            if (!claimed.add(user.get("uid").getAsString() + "-" + task)) {
                throw new StubServer.ApiError("0", "奖励已领取");
            }
            user.addProperty("exp", user.get("exp").getAsInt() + tasks.get(task).getAsInt());
            return user.get("exp").getAsInt();
        });
    }

    /** Whether the user has done the task: registered, filled the profile, bound each guard. */
    private static boolean done(JsonObject user, String task) {
        switch (task) {
            case "Reg":
                return true;
            case "Vip":
                return filled(user, "birthday");
            case "Question":
                return filled(user, "question");
            case "Phone":
                return filled(user, "phone");
            case "Mail":
                return filled(user, "email");
            default:
                return filled(user, "realname");
        }
    }

    private static boolean filled(JsonObject user, String field) {
        return user.has(field) && !user.get(field).isJsonNull() && !user.get(field).getAsString().isEmpty();
    }
}
