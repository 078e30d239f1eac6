/*
 * Registers signed start-up routes that answer from the server's data document, pointing every
 * service domain, and the analytics pair, at this server's own origin.
 */
package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The box's start-up endpoints (MainService on BASE_URL, signed): the addresses of every domain,
 * the feature switches, the box's config and version and the sign-in SDKs' settings.
 */
class BoxEndpoints {
    static void register(StubServer server) {
        server.route("/api/m/xy.box.all.service", form -> {
            server.checkSign(form);
            JsonObject domains = new JsonObject();
            for (String name : new String[]{"BoxDomain", "VipDomain", "CoinDomain", "BowlDomain", "ShareDomain",
                    "TryPlayDomain", "PayDomain", "MTradeDomain", "ExchangeDomain"}) {
                domains.addProperty(name, server.origin());
            }
            domains.addProperty("AnalysDomain", server.origin() + "|" + server.origin());
            return domains;
        });
        server.route("/api/m/xy.box.func.config", form -> {
            server.checkSign(form);
            JsonArray config = new JsonArray();
            for (JsonElement row : server.rows("funcConfig")) {
                config.add(server.absolute(row.getAsJsonObject()));
            }
            return config;
        });
        server.route("/api/m/xy.box.config", form -> {
            server.checkSign(form);
            return server.data.getAsJsonObject("box");
        });
        server.route("/api/m/xy.box.third.login", form -> {
            server.checkSign(form);
            return server.absolute(server.data.getAsJsonObject("thirdLogin"));
        });
        server.route("/api/m/xy.box.info", form -> {
            server.checkSign(form);
            JsonObject box = server.data.getAsJsonObject("box");
            JsonObject info = new JsonObject();
            info.addProperty("number", box.get("version").getAsString());
            info.addProperty("address", server.origin() + "/files/" + box.get("package").getAsString());
            return info;
        });
    }
}
