package com.ralrevel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * The replacement of the app's backend, which cannot be had: a small HTTP server on 127.0.0.1
 * (port: system property stub.server.port, default 8090) that answers the endpoints of the app's
 * Retrofit services from its data file (data.json) and from what it stores while it runs. Every
 * answer is the envelope {"code": "1", "msg": "...", "data": ...}; "1" is success, other codes
 * are those of lib_common.rx.ErrorCode. Started by the README's start command and by the tests.
 */
public class StubServer {
    public static final String HOST = "127.0.0.1";

    /** A failed call: the envelope's code and message. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope (the exchange domain's own format). */
    static class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** A web page the app opens in its WebView (the billing stand-in's page). */
    static class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** One endpoint: the request's form (and query) fields to the envelope's data. */
    public interface Endpoint {
        Object handle(Map<String, String> form) throws ApiError;
    }

    private static StubServer running;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject data;
    final String origin;
    final Users users;
    /** Per user, the games collected in their detail, with when (game id to time). */
    final Map<Integer, Map<Integer, String>> collected = new ConcurrentHashMap<>();
    /** The codes last sent by SMS or e-mail, by phone number or address. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Per game, its comments, newest first. */
    final Map<Integer, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /** The users' coin (平台币) and gold (积分) changes, those of the data file and those since. */
    final List<JsonObject> coinRecords = new CopyOnWriteArrayList<>();
    private final Map<String, Endpoint> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        origin = "http://" + HOST + ":" + port;
        users = new Users(this);
        rows("coinRecords").forEach(row -> coinRecords.add(row.getAsJsonObject()));
        BoxEndpoints.register(this);
        UserEndpoints.register(this);
        GameEndpoints.register(this);
        ChatEndpoints.register(this);
        SignEndpoints.register(this);
        GiftEndpoints.register(this);
        VipEndpoints.register(this);
        GrowthEndpoints.register(this);
        RecordEndpoints.register(this);
        ManagerEndpoints.register(this);
        ShareEndpoints.register(this);
        PlayEndpoints.register(this);
        DetailEndpoints.register(this);
        AccountEndpoints.register(this);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
            http.createContext("/", this::serve);
            http.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
        } catch (BindException e) {
            // another class loader of this JVM (a test sandbox) already serves this port
            System.out.println("replacement server: " + origin + " already served");
        }
    }

    public static int port() {
        return Integer.getInteger("stub.server.port", 8090);
    }

    /** Starts the server once for this JVM and answers it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(port());
        }
        return running;
    }

    /** The code last sent to this phone or mailbox, as its owner would read it there. */
    public String sentCode(String target) {
        return codes.get(target);
    }

    public String origin() {
        return origin;
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** An endpoint of a domain that names the action in the form's method (a signed call). */
    void routeMethod(String path, String method, Endpoint endpoint) {
        routes.put(path + "#" + method, form -> {
            if (!md5(form.get("times") + "#" + method).equals(form.get("sign"))) {
                throw new ApiError("11", "签名错误");
            }
            return endpoint.handle(form);
        });
    }

    JsonArray rows(String name) {
        return data.getAsJsonArray(name);
    }

    /** A copy of the row whose text values that start with "/" are made addresses of this server. */
    JsonObject absolute(JsonObject row) {
        JsonObject copy = row.deepCopy();
        for (String key : row.keySet()) {
            JsonElement value = row.get(key);
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/")) {
                copy.addProperty(key, origin + value.getAsString());
            }
        }
        return copy;
    }

    /** Checks a signed box call: sign == MD5(pid#key#times#method) with the key of that pid. */
    void checkSign(Map<String, String> form) throws ApiError {
        for (JsonElement box : rows("boxes")) {
            JsonObject b = box.getAsJsonObject();
            if (b.get("pid").getAsString().equals(form.get("pid"))) {
                String expected = md5(form.get("pid") + "#" + b.get("key").getAsString() + "#" + form.get("times") + "#" + form.get("method"));
                if (!expected.equals(form.get("sign"))) {
                    throw new ApiError("11", "签名错误");
                }
                return;
            }
        }
        throw new ApiError("2", "pid异常");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                Files.serve(exchange, path.substring("/files/".length()));
                return;
            }
            Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
            form.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String byMethod = path + "#" + form.get("method");
            Endpoint endpoint = routes.get(routes.containsKey(byMethod) ? byMethod : path.equals("/api/m/") ? path + form.get("method") : path);
            JsonObject envelope = new JsonObject();
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object result = endpoint.handle(form);
                if (result instanceof Page) {
                    send(exchange, 200, "text/html; charset=utf-8", ((Page) result).html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (result instanceof Raw) {
                    send(exchange, 200, "application/json; charset=utf-8", gson.toJson(((Raw) result).body).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.addProperty("code", "1");
                envelope.addProperty("msg", "成功");
                envelope.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", null);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Now, as the records show times. */
    static String now() {
        return time(java.time.LocalDateTime.now());
    }

    static String time(java.time.LocalDateTime at) {
        return at.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("replacement server on " + start().origin());
        Thread.currentThread().join();
    }
}
