package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat (ChatService on the VIP domain, api/vip/IMPage/ACTION with uid and token): the user's
 * conversations, the group square, the users with their friend state, and befriending.
 */
class ChatEndpoints {
    static void register(StubServer server) {
        Set<String> friends = ConcurrentHashMap.newKeySet();
        for (JsonElement pair : server.rows("friends")) {
            friends.add(key(pair.getAsJsonArray().get(0).getAsInt(), pair.getAsJsonArray().get(1).getAsInt()));
        }
        String im = "/api/vip/IMPage/";
        server.route(im + "GetIMMessageList", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement row : server.rows("groups")) {
                JsonObject group = row.getAsJsonObject();
                if (!members(group).contains(uid)) {
                    continue;
                }
                JsonObject conversation = new JsonObject();
                conversation.addProperty("xy_id", group.get("xy_id").getAsInt());
                conversation.addProperty("xy_name", group.get("xy_name").getAsString());
                conversation.addProperty("xy_img", group.get("xy_img").getAsString());
                conversation.addProperty("xy_type", "1");
                conversation.addProperty("xy_content", "");
                conversation.addProperty("xy_createtime", "");
                for (JsonElement m : server.rows("messages")) {
                    if (m.getAsJsonObject().get("group").getAsInt() == group.get("xy_id").getAsInt()) {
                        conversation.addProperty("xy_content", m.getAsJsonObject().get("xy_content").getAsString());
                        conversation.addProperty("xy_createtime", m.getAsJsonObject().get("xy_createtime").getAsString());
                    }
                }
                list.add(conversation);
            }
            return list;
        });
        server.route(im + "GetIMGroupList", form -> {
            server.users.signedIn(form);
            JsonArray list = new JsonArray();
            for (JsonElement row : server.rows("groups")) {
                JsonObject group = row.getAsJsonObject().deepCopy();
                group.addProperty("xy_count", members(row.getAsJsonObject()).size());
                group.remove("members");
                list.add(group);
            }
            return list;
        });
        server.route(im + "GetIMFriendList", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject user : server.users.byUid.values()) {
                int other = user.get("uid").getAsInt();
                if (other == uid) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("xy_id", other);
                row.addProperty("xy_uname", user.get("nickname").getAsString());
                row.addProperty("xy_userface", "");
                row.addProperty("xy_state", friends.contains(key(uid, other)) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        server.route(im + "ModifyIMFriendState", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            int other = GameEndpoints.intOf(form, "friendId", -1);
            if (!server.users.byUid.containsKey(other) || other == uid) {
                throw new StubServer.ApiError("6", "用户id异常");
            }
            String state = form.getOrDefault("state", "");
            if ("1".equals(state)) {
                friends.add(key(uid, other));
            } else if ("-1".equals(state)) {
                friends.remove(key(uid, other));
            } else {
                throw new StubServer.ApiError("10", "请求类型异常");
            }
            return state;
        });
    }

    private static Set<Integer> members(JsonObject group) {
        Set<Integer> uids = new java.util.HashSet<>();
        group.getAsJsonArray("members").forEach(m -> uids.add(m.getAsInt()));
        return uids;
    }

    private static String key(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }
}
