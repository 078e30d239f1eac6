package com.ralrevel.server;

import com.google.gson.JsonObject;

/**
 * The box's start-up endpoints (MainService on BASE_URL): the addresses of every domain, the
 * feature switches and the box's config and version.
 */
class BoxEndpoints {
    static void register(StubServer server) {
        server.route("/api/m/getAllService", form -> {
            JsonObject domains = new JsonObject();
            for (String name : new String[]{"BoxDomain", "VipDomain", "CoinDomain", "BowlDomain", "ShareDomain",
                    "TryPlayDomain", "PayDomain", "MTradeDomain", "ExchangeDomain"}) {
                domains.addProperty(name, server.origin());
            }
            domains.addProperty("AnalysDomain", server.origin() + "|" + server.origin());
            return domains;
        });
        server.route("/api/m/getFuncConfig", form -> server.rows("funcConfig"));
        server.route("/api/m/getBoxConfig", form -> server.data.getAsJsonObject("box"));
        server.route("/api/m/getBoxInfo", form -> {
            JsonObject box = server.data.getAsJsonObject("box");
            JsonObject info = new JsonObject();
            info.addProperty("number", box.get("version").getAsString());
            info.addProperty("address", server.origin() + "/files/" + box.get("package").getAsString());
            return info;
        });
    }
}
