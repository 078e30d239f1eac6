package com.ralrevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A game's detail tabs and the box's other lists (MainService, signed): the open-server list
 * paged, the customer service contacts, and a game's small trades (the trade domain, api/trade),
 * filtered by game and paged.
 */
class DetailEndpoints {
    static void register(StubServer server) {
        server.route("/api/m/xy.game.server.release", form -> {
            server.checkSign(form);
            JsonArray list = new JsonArray();
            for (JsonElement row : server.rows("servers")) {
                JsonObject game = server.absolute(GameEndpoints.game(server, row.getAsJsonObject().get("gid").getAsInt()));
                JsonObject out = new JsonObject();
                out.addProperty("gid", game.get("id").getAsInt());
                out.addProperty("name", game.get("name").getAsString());
                out.addProperty("gname", game.get("name").getAsString());
                out.addProperty("icon", game.get("image1").getAsString());
                out.addProperty("gtype", game.get("type").getAsString());
                out.addProperty("theme", game.get("gtheme").getAsString() + " " + row.getAsJsonObject().get("name").getAsString());
                out.addProperty("style", row.getAsJsonObject().get("opentime").getAsString());
                list.add(out);
            }
            return GameEndpoints.page(list, GameEndpoints.intOf(form, "page", 1), GameEndpoints.intOf(form, "limit", 10));
        });
        server.route("/api/m/xy.box.customer", form -> {
            server.checkSign(form);
            return server.data.getAsJsonObject("customer");
        });
        server.route("/api/trade", form -> {
            server.checkSign(form);
            JsonArray list = new JsonArray();
            for (JsonElement row : server.rows("trades")) {
                JsonObject trade = row.getAsJsonObject();
                if (trade.get("gid").getAsString().equals(form.get("gid"))) {
                    JsonObject out = trade.deepCopy();
                    out.addProperty("gname", GameEndpoints.game(server, trade.get("gid").getAsInt()).get("name").getAsString());
                    out.addProperty("gtype", trade.get("status").getAsString());
                    list.add(out);
                }
            }
            JsonObject page = new JsonObject();
            page.add("datas", GameEndpoints.page(list, GameEndpoints.intOf(form, "page", 1), 10));
            return page;
        });
    }
}
