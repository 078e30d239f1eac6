package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat rooms' socket, beside the HTTP server on the next port (stub.server.port + 1): a room
 * connects as ws://HOST:PORT/chat?uid=..&token=.., sends {"groupId", "content"}; the server keeps
 * each message in the group's history and passes it, as the history shows it, to every connected
 * member of the group, the sender included.
 */
class ChatSocket extends WebSocketServer {
    private static ChatSocket running;
    private final StubServer server;
    private final Map<WebSocket, Integer> users = new ConcurrentHashMap<>();

    private ChatSocket(StubServer server) {
        super(new InetSocketAddress(StubServer.HOST, port()));
        this.server = server;
        setReuseAddr(true);
    }

    static int port() {
        return StubServer.port() + 1;
    }

    static synchronized void start(StubServer server) {
        if (running == null) {
            running = new ChatSocket(server);
            running.start();
        }
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        Map<String, String> query = StubServer.parse(handshake.getResourceDescriptor().replaceFirst("^[^?]*\\??", ""));
        Integer uid = server.users.tokens.get(query.getOrDefault("token", ""));
        if (uid == null || !String.valueOf(uid).equals(query.get("uid"))) {
            socket.close(1008, "登录已过期,请重新登录");
            return;
        }
        users.put(socket, uid);
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Integer uid = users.get(socket);
        JsonObject sent = JsonParser.parseString(text).getAsJsonObject();
        int group = sent.get("groupId").getAsInt();
        JsonObject row = null;
        for (var g : server.rows("groups")) {
            row = g.getAsJsonObject().get("xy_id").getAsInt() == group ? g.getAsJsonObject() : row;
        }
        String content = sent.has("content") ? sent.get("content").getAsString().trim() : "";
        if (uid == null || row == null || !ChatEndpoints.members(row).contains(uid) || content.isEmpty()) {
            return;
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("group", group);
        stored.addProperty("uid", uid);
        stored.addProperty("xy_content", content);
        stored.addProperty("xy_createtime", StubServer.now());
        JsonArray history = server.rows("messages");
        int id;
        synchronized (history) {
            history.add(stored);
            id = history.size();
        }
        String message = ChatEndpoints.message(server, stored, id).toString();
        for (Map.Entry<WebSocket, Integer> member : users.entrySet()) {
            if (ChatEndpoints.members(row).contains(member.getValue()) && member.getKey().isOpen()) {
                member.getKey().send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        users.remove(socket);
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) {
            // the port is already served (another class loader of this JVM)
            System.out.println("chat socket: " + e);
        }
    }

    @Override
    public void onStart() {
    }
}
