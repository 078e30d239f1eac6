package com.ralrevel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The files that the data file lists under "files" (game packages, the box's update package):
 * GET /files/NAME answers its bytes, and a Range "bytes=N-" answers the rest from byte N (206).
 * A file's bytes are its name repeated up to its listed size, sent 8 KB every 40 ms. The games'
 * pictures (files/game-ID.png, one solid colour each) are sent as they are.
 */
class Files {
    private static final int CHUNK = 8 * 1024;

    static void serve(HttpExchange exchange, String name) throws IOException {
        // the sample games' pictures are real image files beside the data file
        try (InputStream picture = Files.class.getResourceAsStream("/files/" + name)) {
            if (picture != null) {
                StubServer.send(exchange, 200, "image/png", picture.readAllBytes());
                return;
            }
        }
        JsonObject file = null;
        for (JsonElement row : StubServer.start().rows("files")) {
            if (row.getAsJsonObject().get("name").getAsString().equals(name)) {
                file = row.getAsJsonObject();
            }
        }
        if (file == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        int size = file.get("size").getAsInt();
        byte[] pattern = name.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[size];
        for (int i = 0; i < size; i++) {
            body[i] = pattern[i % pattern.length];
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Math.min(size, Integer.parseInt(range.substring(6, range.indexOf('-'))));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, size - from == 0 ? -1 : size - from);
        try (OutputStream out = exchange.getResponseBody()) {
            // sent at the pace of a slow line, so that a download can be seen and paused
            for (int at = from; at < size; at += CHUNK) {
                out.write(body, at, Math.min(CHUNK, size - at));
                out.flush();
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
