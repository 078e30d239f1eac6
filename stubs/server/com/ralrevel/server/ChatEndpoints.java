/*
 * Registers chat routes that require a signed-in user rather than a form signature, and starts
 * ChatSocket. They work over the server's groups and messages rows plus three in-memory
 * collections built at registration: read positions per user and group, one-way friend requests,
 * and friend pairs keyed by the smaller and larger uid so either order matches. AddFriend only
 * records a request, and ModifyIMFriendState with state 1 makes the pair friends. A message's id
 * is its 1-based place in the whole messages array, and unread counts and ReadMessage compare
 * against it. History pages count back from the newest: with 45 messages and pageSize 20, page 1
 * gives the last 20 and page 3 the first 5.
 */
package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat (ChatService on the VIP domain, api/vip/IMPage/ACTION with uid and token): the user's
 * conversations with their unread counts, the group square, the users with their friend state,
 * befriending and friend requests, search over groups and users, joining and leaving a group, a
 * group's page and members, its history paged, marking it read, and the address of the chat
 * socket (ChatSocket) that carries the rooms' new messages.
 */
class ChatEndpoints {
    static void register(StubServer server) {
        Map<String, Integer> read = new ConcurrentHashMap<>();
        Set<String> requests = ConcurrentHashMap.newKeySet();
        ChatSocket.start(server);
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
                int readUpTo = read.getOrDefault(uid + "-" + group.get("xy_id").getAsInt(), 0);
                int unread = 0;
                JsonArray all = server.rows("messages");
                synchronized (all) {
                    for (int i = 0; i < all.size(); i++) {
                        JsonElement m = all.get(i);
                        if (m.getAsJsonObject().get("group").getAsInt() == group.get("xy_id").getAsInt() && i + 1 > readUpTo
                                && m.getAsJsonObject().get("uid").getAsInt() != uid) {
                            unread++;
                        }
                    }
                    for (JsonElement m : all) {
                        if (m.getAsJsonObject().get("group").getAsInt() == group.get("xy_id").getAsInt()) {
                            conversation.addProperty("xy_content", m.getAsJsonObject().get("xy_content").getAsString());
                            conversation.addProperty("xy_createtime", m.getAsJsonObject().get("xy_createtime").getAsString());
                        }
                    }
                }
                conversation.addProperty("xy_unread", unread);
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
                row.addProperty("xy_state", friends.contains(key(uid, other)) ? 1 : requests.contains(uid + ">" + other) ? 2 : 0);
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
        server.route(im + "SearchIM", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            String word = form.getOrDefault("userName", "").trim();
            JsonArray found = new JsonArray();
            for (JsonElement row : server.rows("groups")) {
                JsonObject group = row.getAsJsonObject();
                if (!word.isEmpty() && group.get("xy_name").getAsString().contains(word)) {
                    found.add(result(group.get("xy_id").getAsString(), group.get("xy_name").getAsString(), group.get("xy_img").getAsString(), "1"));
                }
            }
            for (JsonObject user : server.users.byUid.values()) {
                if (!word.isEmpty() && user.get("uid").getAsInt() != uid
                        && (user.get("nickname").getAsString().contains(word) || user.get("account").getAsString().contains(word))) {
                    found.add(result(user.get("uid").getAsString(), user.get("nickname").getAsString(), "", "2"));
                }
            }
            return found;
        });
        server.route(im + "AddFriend", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            int other = GameEndpoints.intOf(form, "friendId", -1);
            if (!server.users.byUid.containsKey(other) || other == uid) {
                throw new StubServer.ApiError("6", "用户id异常");
            }
            if (friends.contains(key(uid, other))) {
                throw new StubServer.ApiError("0", "你们已经是好友了");
            }
            requests.add(uid + ">" + other);
            return other;
        });
        server.route(im + "JoinIMGroup", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject group = group(server, form);
            synchronized (group) {
                if (!members(group).contains(uid)) {
                    group.getAsJsonArray("members").add(uid);
                }
            }
            return group.get("xy_id").getAsInt();
        });
        server.route(im + "IMExitGroup", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject group = group(server, form);
            synchronized (group) {
                JsonArray members = group.getAsJsonArray("members");
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (members.get(i).getAsInt() == uid) {
                        members.remove(i);
                    }
                }
            }
            return group.get("xy_id").getAsInt();
        });
        server.route(im + "GetIMGroup", form -> {
            server.users.signedIn(form);
            JsonObject group = group(server, form);
            JsonObject info = group.deepCopy();
            info.remove("members");
            info.addProperty("xy_createtime", "2026-01-01");
            JsonArray people = new JsonArray();
            for (int member : members(group)) {
                JsonObject user = server.users.byUid.get(member);
                JsonObject person = new JsonObject();
                person.addProperty("xy_uid", member);
                person.addProperty("xy_uname", user.get("nickname").getAsString());
                person.addProperty("xy_userface", UserEndpoints.text(user, "headimg"));
                people.add(person);
            }
            info.add("xy_people", people);
            return info;
        });
        server.route(im + "GetIMContent", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject group = group(server, form);
            if (!members(group).contains(uid)) {
                throw new StubServer.ApiError("44", "没有此操作的权限");
            }
            JsonArray history = new JsonArray();
            JsonArray all = server.rows("messages");
            synchronized (all) {
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).getAsJsonObject().get("group").getAsInt() == group.get("xy_id").getAsInt()) {
                        history.add(message(server, all.get(i).getAsJsonObject(), i + 1));
                    }
                }
            }
            int size = Math.max(1, GameEndpoints.intOf(form, "pageSize", 20));
            int page = Math.max(1, GameEndpoints.intOf(form, "pageIndex", 1));
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, history.size() - page * size); i < history.size() - (page - 1) * size; i++) {
                out.add(history.get(i));
            }
            return out;
        });
        server.route(im + "ReadMessage", form -> {
            int uid = server.users.signedIn(form).get("uid").getAsInt();
            JsonObject group = group(server, form);
            read.merge(uid + "-" + group.get("xy_id").getAsInt(), GameEndpoints.intOf(form, "contentId", 0), Math::max);
            return true;
        });
        server.route(im + "GetWebSocket", form -> {
            JsonObject user = server.users.signedIn(form);
            return "ws://" + StubServer.HOST + ":" + ChatSocket.port() + "/chat?uid=" + user.get("uid").getAsInt() + "&token=" + form.get("token");
        });
    }

    private static JsonObject group(StubServer server, java.util.Map<String, String> form) throws StubServer.ApiError {
        for (JsonElement row : server.rows("groups")) {
            if (row.getAsJsonObject().get("xy_id").getAsString().equals(form.get("groupId"))) {
                return row.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError("10", "群聊不存在");
    }

    /** A stored message as the room shows it, with its id (its place in the history). */
    static JsonObject message(StubServer server, JsonObject stored, int id) {
        JsonObject user = server.users.byUid.get(stored.get("uid").getAsInt());
        JsonObject message = new JsonObject();
        message.addProperty("xy_id", id);
        message.addProperty("xy_gid", stored.get("group").getAsInt());
        message.addProperty("xy_uid", stored.get("uid").getAsInt());
        message.addProperty("xy_uname", user.get("nickname").getAsString());
        message.addProperty("xy_userface", UserEndpoints.text(user, "headimg"));
        message.addProperty("xy_content", stored.get("xy_content").getAsString());
        message.addProperty("xy_createtime", stored.get("xy_createtime").getAsString());
        return message;
    }

    private static JsonObject result(String id, String name, String img, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("xy_id", id);
        row.addProperty("xy_name", name);
        row.addProperty("xy_img", img);
        row.addProperty("type", type);
        return row;
    }

    static Set<Integer> members(JsonObject group) {
        Set<Integer> uids = new java.util.HashSet<>();
        group.getAsJsonArray("members").forEach(m -> uids.add(m.getAsInt()));
        return uids;
    }

    private static String key(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }
}
