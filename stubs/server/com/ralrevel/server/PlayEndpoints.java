package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Try-play tasks (PlayService on the play domain, api/play/PAGE/ACTION with the token): the banner
 * pages, the tasks to take, a task's detail (viewing one takes it for the user), the user's tasks
 * by state, a sub-task's reward paid only when the user's game role (fetched by UpdateRole) has
 * reached it, else a normal answer with code "0" and the reason.
 */
class PlayEndpoints {
    static void register(StubServer server) {
        Map<Integer, JsonObject> userTasks = new ConcurrentHashMap<>();
        Map<Integer, Integer> taken = new ConcurrentHashMap<>();
        AtomicInteger nextId = new AtomicInteger(100);
        String page = "/api/play/";
        server.route(page + "NavPage/GetNavs", form -> {
            JsonArray navs = new JsonArray();
            server.rows("playNavs").forEach(nav -> navs.add(server.absolute(nav.getAsJsonObject())));
            return navs;
        });
        server.route(page + "TaskPage/GetTasks", form -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement row : server.rows("playTasks")) {
                tasks.add(task(server, row.getAsJsonObject(), taken));
            }
            return tasks;
        });
        server.route(page + "TaskPage/GetTaskById", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            int taskId = GameEndpoints.intOf(form, "taskId", 0);
            for (JsonObject userTask : userTasks.values()) {
                if (userTask.get("uid").getAsInt() == uid && userTask.get("taskId").getAsInt() == taskId) {
                    return detail(server, userTask, taken);
                }
            }
            JsonObject task = row(server, taskId);
            if (task.get("xy_task_remaining").getAsInt() - taken.getOrDefault(taskId, 0) <= 0) {
                throw new StubServer.ApiError("0", "任务数量已领完");
            }
            taken.merge(taskId, 1, Integer::sum);
            JsonObject userTask = new JsonObject();
            userTask.addProperty("xy_id", nextId.getAndIncrement());
            userTask.addProperty("uid", uid);
            userTask.addProperty("taskId", taskId);
            userTask.addProperty("xy_rname", "");
            userTask.addProperty("xy_rlevel", "");
            userTask.addProperty("xy_pay_money", 0);
            userTask.addProperty("power", 0);
            userTask.addProperty("xy_user_task_status", 0);
            userTask.addProperty("end", StubServer.time(LocalDateTime.now().plusDays(task.get("days").getAsInt())));
            userTask.add("claimed", new JsonArray());
            userTasks.put(userTask.get("xy_id").getAsInt(), userTask);
            return detail(server, userTask, taken);
        });
        server.route(page + "UserTaskPage/GetTaskInfoOnUser", form -> detail(server, own(server, userTasks, form), taken));
        server.route(page + "UserTaskPage/GetTasksOnUser", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            String[] states = {"conduct", "over", "expired", "under"};
            JsonObject mine = new JsonObject();
            for (String state : states) {
                mine.add(state, new JsonArray());
            }
            for (JsonObject userTask : userTasks.values()) {
                if (userTask.get("uid").getAsInt() == uid) {
                    mine.getAsJsonArray(states[userTask.get("xy_user_task_status").getAsInt()]).add(detail(server, userTask, taken));
                }
            }
            return mine;
        });
        server.route(page + "UserTaskPage/UpdateRole", form -> {
            JsonObject userTask = own(server, userTasks, form);
            int gid = row(server, userTask.get("taskId").getAsInt()).get("gid").getAsInt();
            for (JsonElement row : server.rows("gameRoles")) {
                JsonObject role = row.getAsJsonObject();
                if (role.get("uid").getAsInt() == userTask.get("uid").getAsInt() && role.get("gid").getAsInt() == gid) {
                    userTask.addProperty("xy_rname", role.get("rname").getAsString());
                    userTask.addProperty("xy_rlevel", role.get("rlevel").getAsString());
                    userTask.addProperty("power", role.get("power").getAsInt());
                    userTask.addProperty("xy_pay_money", role.get("pay").getAsInt());
                    return detail(server, userTask, taken);
                }
            }
            throw new StubServer.ApiError("-1", "角色验证不通过");
        });
        server.route(page + "UserTaskPage/GetReward", form -> {
            JsonObject user = server.users.signedIn(form);
            JsonObject userTask = own(server, userTasks, form);
            JsonObject info = null;
            for (JsonElement row : row(server, userTask.get("taskId").getAsInt()).getAsJsonArray("xy_task_infos")) {
                if (row.getAsJsonObject().get("xy_id").getAsString().equals(form.get("infoId"))) {
                    info = row.getAsJsonObject();
                }
            }
            if (info == null || userTask.get("xy_user_task_status").getAsInt() != 0) {
                throw new StubServer.ApiError("10", "请求类型异常");
            }
            if (userTask.getAsJsonArray("claimed").contains(info.get("xy_id"))) {
                throw new StubServer.ApiError("0", "奖励已领取");
            }
            if (userTask.get("xy_rname").getAsString().isEmpty()) {
                throw new StubServer.ApiError("0", "还没有游戏角色，请先更新游戏角色");
            }
            int need = Integer.parseInt(info.get("xy_task_complate").getAsString());
            int reached = new int[]{Integer.parseInt(userTask.get("xy_rlevel").getAsString()), userTask.get("power").getAsInt(),
                    userTask.get("xy_pay_money").getAsInt()}[info.get("xy_task_type").getAsInt()];
            if (reached < need) {
                throw new StubServer.ApiError("0", "角色未达到任务要求，请在游戏中完成后更新游戏角色");
            }
            String field = new String[]{"coin", "score", "point"}[info.get("xy_reward_type").getAsInt()];
            user.addProperty(field, user.get(field).getAsInt() + info.get("xy_reward").getAsInt());
            userTask.getAsJsonArray("claimed").add(info.get("xy_id"));
            if (userTask.getAsJsonArray("claimed").size() == row(server, userTask.get("taskId").getAsInt()).getAsJsonArray("xy_task_infos").size()) {
                userTask.addProperty("xy_user_task_status", 1);
            }
            return info.get("xy_reward").getAsInt();
        });
    }

    private static JsonObject row(StubServer server, int taskId) throws StubServer.ApiError {
        for (JsonElement row : server.rows("playTasks")) {
            if (row.getAsJsonObject().get("xy_id").getAsInt() == taskId) {
                return row.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("10", "任务不存在");
    }

    private static JsonObject own(StubServer server, Map<Integer, JsonObject> userTasks, Map<String, String> form)
            throws StubServer.ApiError {
        int uid = server.users.signedIn(form).get("uid").getAsInt();
        JsonObject userTask = userTasks.get(GameEndpoints.intOf(form, "userTaskId", -1));
        if (userTask == null || userTask.get("uid").getAsInt() != uid) {
            throw new StubServer.ApiError("10", "任务不存在");
        }
        return userTask;
    }

    /** The task as the lists show it, with its game and what is left of it. */
    private static JsonObject task(StubServer server, JsonObject row, Map<Integer, Integer> taken) throws StubServer.ApiError {
        JsonObject game = server.absolute(GameEndpoints.game(server, row.get("gid").getAsInt()));
        JsonObject task = row.deepCopy();
        task.addProperty("xy_task_remaining", Math.max(0, row.get("xy_task_remaining").getAsInt() - taken.getOrDefault(row.get("xy_id").getAsInt(), 0)));
        task.addProperty("xy_gname", game.get("name").getAsString());
        task.addProperty("xy_gtype", game.get("type").getAsString());
        task.addProperty("xy_mobile_buttom_img", game.get("image").getAsString());
        if (!row.has("xy_android_uri")) {
            task.addProperty("xy_android_uri", game.get("android").getAsString());
        }
        task.addProperty("xy_play_uri", game.get("playurl").getAsString());
        return task;
    }

    /** The user's task with its sub-tasks' states: 1 open, 2 claimed. */
    private static JsonObject detail(StubServer server, JsonObject userTask, Map<Integer, Integer> taken) throws StubServer.ApiError {
        JsonObject out = userTask.deepCopy();
        JsonObject task = task(server, row(server, userTask.get("taskId").getAsInt()), taken);
        task.addProperty("xy_task_end", userTask.get("end").getAsString());
        for (JsonElement info : task.getAsJsonArray("xy_task_infos")) {
            info.getAsJsonObject().addProperty("xy_status", userTask.getAsJsonArray("claimed").contains(info.getAsJsonObject().get("xy_id")) ? 2 : 1);
        }
        out.add("xy_task", task);
        return out;
    }
}
