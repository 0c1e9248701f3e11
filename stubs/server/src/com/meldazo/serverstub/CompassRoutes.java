package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in: the endpoints of the compass area. The reading of a direction is
 * computed from its star ("compass_stars": type code "1"…"8", name, fate 0 吉 / 1 凶, degree, score)
 * and the rooms ("compass_rooms": each likes a 吉 or a 凶 direction, with its texts and advice).
 * Its answer is not the usual envelope: {"status":0,"result":<reading>}, and status 1 for an error.
 */
final class CompassRoutes {
    private CompassRoutes() {
    }

    static void register(StubServer s) {
        s.post("/device/DevFission/getGeomancy", CompassRoutes::geomancy);
    }

    private static Object geomancy(Request r) {
        JsonObject body = new JsonObject();
        try {
            // The token of the Bearer header, when one is sent, must be a user's.
            if (!r.headers.getOrDefault("authorization", "").replaceFirst("(?i)^bearer\\s*", "").isEmpty()) {
                r.user();
            }
            JsonObject star = r.data.get("compass_stars", "type", r.require("type"), "没有这个方位");
            body.addProperty("status", 0);
            body.add("result", reading(star, r.data.list("compass_rooms")));
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("success", e.success);
            err.addProperty("msg", e.getMessage());
            body.addProperty("status", 1);
            body.add("result", err);
        }
        return new StubServer.Reply(body.toString(), "application/json;charset=utf-8");
    }

    private static JsonObject reading(JsonObject star, JsonArray rooms) {
        String name = star.get("name").getAsString();
        boolean lucky = "0".equals(star.get("fate").getAsString());
        int score = star.get("score").getAsInt();
        JsonObject node = new JsonObject();
        node.addProperty("title", name + "（" + star.get("star").getAsString() + "星）");
        node.add("description", star.get("description"));
        node.add("fate", star.get("fate"));
        node.add("degree", star.get("degree"));
        JsonObject position = new JsonObject();
        for (int i = 0; i < rooms.size(); i++) {
            JsonObject room = rooms.get(i).getAsJsonObject();
            String title = room.get("title").getAsString();
            boolean likesLucky = "吉".equals(room.get("likes").getAsString());
            boolean fits = likesLucky == lucky;
            JsonObject area = new JsonObject();
            area.addProperty("title", title);
            area.add("content0", group(title + "宜忌", room.get("about").getAsString()));
            area.add("content1", group(name + "方" + title, fits ? "适宜" : "不宜",
                    "吉度 " + (likesLucky ? score : 100 - score) + "%",
                    room.get(fits ? "fit" : "unfit").getAsString()));
            JsonArray advice = new JsonArray();
            for (JsonElement a : fits ? new JsonArray() : room.getAsJsonArray("advice")) {
                advice.add(a.getAsString());
            }
            area.add("content2", group("风水化解", StubServer.GSON.fromJson(advice, String[].class)));
            position.add("area" + i, area);
        }
        node.add("position", position);
        return node;
    }

    private static JsonObject group(String title, String... texts) {
        JsonObject g = new JsonObject();
        g.addProperty("title", title);
        JsonArray content = new JsonArray();
        for (String t : texts) {
            JsonObject d = new JsonObject();
            d.addProperty("content", t);
            content.add(d);
        }
        g.add("content", content);
        return g;
    }
}
