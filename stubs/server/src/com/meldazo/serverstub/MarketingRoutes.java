package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Part of the server stand-in: the endpoints of the marketing area. */
final class MarketingRoutes {
    private MarketingRoutes() {
    }

    static void register(StubServer s) {
        // The tools hub: each tool's switch, message and badge count for the store, and its balance.
        s.post("/device/DevVR/marketTool", r -> {
            String store = store(r);
            JsonArray tools = new JsonArray();
            int total = 0;
            for (JsonObject t : ofStore(r, "market_tools", store)) {
                tools.add(pick(t, "name", "num", "status", "msg"));
                total += t.get("num").getAsInt();
            }
            JsonObject res = new JsonObject();
            res.add("tool", tools);
            res.addProperty("total", String.valueOf(total));
            res.addProperty("money", balance(r, store));
            return StubServer.Reply.result(res);
        });
    }

    /** The store of the uid sent, which must be the logged-in user or one of its store memberships. */
    static String store(Request r) {
        JsonObject u = r.user();
        String uid = r.require("uid");
        if (uid.equals(u.get("uuid").getAsString())) {
            return u.get("store_id").getAsString();
        }
        if (u.has("memberships")) {
            for (JsonElement m : u.getAsJsonArray("memberships")) {
                if (uid.equals(m.getAsJsonObject().get("uuid").getAsString())) {
                    return m.getAsJsonObject().get("store_id").getAsString();
                }
            }
        }
        throw new ApiError(1, "用户不存在");
    }

    /** The store's account balance, "0.00" when it has none. */
    static String balance(Request r, String store) {
        JsonObject a = r.data.find("market_accounts", "store_id", store);
        return a == null ? "0.00" : a.get("money").getAsString();
    }

    static java.util.List<JsonObject> ofStore(Request r, String key, String store) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : r.data.list(key)) {
            if (store.equals(e.getAsJsonObject().get("store_id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A copy of the object with only these fields. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                out.add(f, o.get(f).deepCopy());
            }
        }
        return out;
    }
}
