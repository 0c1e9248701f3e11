package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in: the endpoints of the mine area (the Mine tab, account, settings).
 * Its data: "mine_accounts" (per uid: role, Xike index, wallet, WeChat and Douyin binding),
 * "mine_store_locations", "mine_cameras", "mine_market_tools", "mine_logouts".
 */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
        s.post("/device/DevLogin/loginInfomation", MineRoutes::loginInfo);
        s.post("/device/DevJoinGood/GetCameraInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : of(r, "mine_cameras", account(r).get("store_id").getAsString())) {
                out.add(pick(c, "camera_code", "camera_name"));
            }
            return out;
        });
        s.post("/device/DevVR/marketTool", r -> {
            JsonObject a = account(r);
            JsonObject res = new JsonObject();
            JsonArray tools = new JsonArray();
            int total = 0;
            for (JsonObject t : of(r, "mine_market_tools", a.get("store_id").getAsString())) {
                tools.add(pick(t, "name", "num", "status", "msg"));
                total += t.get("num").getAsInt();
            }
            res.add("tool", tools);
            res.addProperty("total", String.valueOf(total));
            res.add("money", a.get("money_sum"));
            return StubServer.Reply.result(res);
        });
        // The new head picture (Base64) becomes the user's head image URL.
        s.post("/device/DevClient/UploadImg", r -> {
            JsonObject a = account(r);
            r.require("image");
            String url = "http://img.example/head-" + a.get("uuid").getAsString() + "-" + r.data.next("head") + ".jpg";
            JsonObject u = r.data.find("users", "uuid", a.get("uuid").getAsString());
            if (u != null) {
                u.addProperty("user_head", url);
            }
            JsonObject res = new JsonObject();
            res.addProperty("user_head", url);
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevLogin/wechatDouyin", r -> {
            JsonObject a = account(r);
            JsonObject d = pick(a, "dy_shouquan", "dy_shouquan_link", "wechat_img");
            d.add("union_id", a.get("wechat_union").deepCopy());
            return d;
        });
        s.post("/device/DevLogin/exitLogin", r -> {
            JsonObject u = r.user();
            JsonObject out = new JsonObject();
            out.addProperty("uuid", r.require("uid"));
            out.addProperty("phone", r.str("phone"));
            out.add("phone_number", u.get("phone_number"));
            r.data.list("mine_logouts").add(out);
            return null;
        });
    }

    private static Object loginInfo(Request r) {
        JsonObject a = account(r);
        String store = a.get("store_id").getAsString();
        JsonObject d = pick(a, "clerkposition", "dy_link", "dy_nickname", "dy_union_id", "if_overdue", "message_num",
                "money_sum", "user_type", "wechat_union", "wechatname", "xike");
        d.addProperty("user_store", store);
        JsonObject loc = r.data.find("mine_store_locations", "store_id", store);
        d.add("address_addr", loc == null ? null : loc.get("address_addr"));
        return d;
    }

    /** The account of the uid sent, which must be one of the logged-in user's store memberships. */
    static JsonObject account(Request r) {
        JsonObject u = r.user();
        String uid = r.require("uid");
        for (JsonElement m : u.getAsJsonArray("memberships")) {
            if (uid.equals(m.getAsJsonObject().get("uuid").getAsString())) {
                return r.data.get("mine_accounts", "uuid", uid, "用户不存在");
            }
        }
        throw new ApiError(1, "用户不存在");
    }

    /** The entries of a list that belong to a store. */
    static java.util.List<JsonObject> of(Request r, String key, String storeId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : r.data.list(key)) {
            if (storeId.equals(e.getAsJsonObject().get("store_id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A copy of some fields of an object. */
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
