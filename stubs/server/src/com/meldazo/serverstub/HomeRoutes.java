package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Part of the server stand-in: the endpoints of the home area (the home shell, store switch and
 * the visitors tab). Its data: "home_visitors" (a visit "day" days before today at "time"; where
 * the marking area's "visits" holds the same record_id, its marking shows through),
 * "home_red_dots" (the deal rate), "home_rob_orders", "home_share_activities", "home_alerts", "home_messages",
 * "home_transfers" (records allocated to another store).
 */
final class HomeRoutes {
    private static final String[] MARKED = {"type", "fistname", "name", "phone", "user_name", "mark_type"};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        // The startup alert: a picture with its link and/or a Douyin link, beside success and msg.
        s.post("/device/DevJoinGood/getAppAlert", r -> {
            JsonObject m = member(r, r.require("uid"));
            JsonObject a = r.data.find("home_alerts", "store_id", m.get("store_id").getAsString());
            JsonObject res = new JsonObject();
            for (String k : new String[]{"img", "href", "dy_link"}) {
                res.addProperty(k, a != null && a.has(k) ? a.get(k).getAsString() : "");
            }
            return StubServer.Reply.result(res);
        });

        // The account's stores; if_overdue "1" = paid up, "0" = in arrears.
        s.post("/device/DevClient/AllStore", r -> {
            JsonObject u = r.user();
            member(r, r.require("uid"));
            JsonArray out = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("memberships")) {
                String id = e.getAsJsonObject().get("store_id").getAsString();
                JsonObject st = r.data.get("stores", "store_id", id, "店铺不存在");
                JsonObject o = new JsonObject();
                o.addProperty("store_id", id);
                o.add("store_name", st.get("store_name"));
                o.addProperty("if_overdue", overdue(st) ? "0" : "1");
                out.add(o);
            }
            return out;
        });

        // Switching to one of the account's stores answers the account as it is in that store.
        s.post("/device/DevClient/SwitchStore", r -> {
            JsonObject u = r.user();
            member(r, r.require("uid"));
            String storeId = r.require("store_id");
            JsonObject m = null;
            for (JsonElement e : u.getAsJsonArray("memberships")) {
                if (e.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
                    m = e.getAsJsonObject();
                }
            }
            if (m == null) {
                throw new ApiError(1, "您不是该店铺的店员");
            }
            if (overdue(r.data.get("stores", "store_id", storeId, "店铺不存在"))) {
                throw new ApiError(1, "该店铺已欠费");
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"pet_name", "phone_number", "user_birthday", "user_head"}) {
                d.add(k, u.get(k));
            }
            d.add("uuid", m.get("uuid"));
            d.add("type", m.get("type"));
            d.add("store_name", m.get("store_name"));
            d.addProperty("message_num", String.valueOf(unread(r, m.get("uuid").getAsString())));
            return d;
        });

        // The store's visitors on a day ("times"), 20 a page ("limt").
        s.post("/device/DevMark/showVisitor", r -> {
            String store = member(r, r.require("uid")).get("store_id").getAsString();
            String day = r.require("times").trim().split(" ")[0];
            JsonArray all = new JsonArray();
            for (JsonElement e : r.data.list("home_visitors")) {
                JsonObject v = visitor(r, e.getAsJsonObject());
                if (v.get("store_id").getAsString().equals(store) && v.get("record_time").getAsString().startsWith(day)) {
                    all.add(v);
                }
            }
            return Data.page(all, r.page(), 20);
        });

        // The grab-order ticker: today's count, the deal rate and the latest grabs.
        s.post("/device/DevMark/robCusOrder", r -> {
            String store = member(r, r.require("uid")).get("store_id").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.data.list("home_rob_orders")) {
                if (e.getAsJsonObject().get("store_id").getAsString().equals(store)) {
                    rows.add(e);
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("total", String.valueOf(rows.size()));
            JsonObject d = r.data.find("home_red_dots", "store_id", store);
            res.addProperty("rate", d == null ? "0%" : d.get("rate").getAsString());
            res.add("data", rows);
            return StubServer.Reply.result(res);
        });

        // The store's marketing activity to share now; type "" when there is none.
        s.post("/device/DevMark/shareActivity", r -> {
            String store = member(r, r.require("uid")).get("store_id").getAsString();
            JsonObject a = r.data.find("home_share_activities", "store_id", store);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "title", "type", "add_source", "start_time", "cover_img"}) {
                d.addProperty(k, a != null && a.has(k) ? a.get(k).getAsString() : "");
            }
            return d;
        });

        // Allocation: today's visits of the store (if_diaobo "1" once allocated), the account's
        // other stores, and the allocation itself ("record": a JSON array of record ids).
        s.post("/device/DevMark/dbRecord", r -> {
            String store = member(r, r.require("uid")).get("store_id").getAsString();
            String day = r.require("times").trim().split(" ")[0];
            if (!day.equals(LocalDate.now().toString())) {
                throw new ApiError(1, "只能调拨今天的客户");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("home_visitors")) {
                JsonObject v = visitor(r, e.getAsJsonObject());
                if (v.get("store_id").getAsString().equals(store) && v.get("record_time").getAsString().startsWith(day)) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"record_id", "record_time", "visitor_head_img"}) {
                        o.add(k, v.get(k));
                    }
                    o.add("visitor_head_img_cloud", v.get("visitor_head_img"));
                    o.addProperty("if_diaobo", r.data.find("home_transfers", "record_id", v.get("record_id").getAsString()) == null ? "0" : "1");
                    out.add(o);
                }
            }
            return out;
        });
        s.post("/device/DevMark/dbStore", r -> {
            JsonObject u = r.user();
            String store = member(r, r.require("uid")).get("store_id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("memberships")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("store_id").getAsString().equals(store)) {
                    JsonObject o = new JsonObject();
                    o.add("store_id", m.get("store_id"));
                    o.add("store_name", m.get("store_name"));
                    out.add(o);
                }
            }
            return out;
        });
        s.post("/device/DevMark/dbConfirm", r -> {
            String from = member(r, r.require("uid")).get("store_id").getAsString();
            String to = r.require("store_id");
            JsonArray ids = JsonParser.parseString(r.require("record")).getAsJsonArray();
            if (ids.size() == 0) {
                throw new ApiError(1, "请选择调拨客户");
            }
            for (JsonElement id : ids) {
                JsonObject v = r.data.get("home_visitors", "record_id", id.getAsString(), "记录不存在");
                if (!v.get("store_id").getAsString().equals(from)) {
                    throw new ApiError(1, "记录不属于本店");
                }
                v.addProperty("store_id", to);
                JsonObject t = new JsonObject();
                t.add("record_id", id);
                t.addProperty("from_store", from);
                t.addProperty("to_store", to);
                r.data.list("home_transfers").add(t);
            }
            JsonObject res = new JsonObject();
            res.addProperty("msg", "成功调拨" + ids.size() + "名客户");
            return StubServer.Reply.result(res);
        });

        // Messages, newest first, 10 a page; status "1" = read. Reading all and clearing take
        // the messages up to "time".
        s.post("/device/DevClient/MessageNotice", r -> {
            String uid = r.require("uid");
            member(r, uid);
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonElement e : r.data.list("home_messages")) {
                if (e.getAsJsonObject().get("uuid").getAsString().equals(uid)) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            JsonArray out = new JsonArray();
            mine.forEach(out::add);
            return Data.page(out, r.page(), 10);
        });
        s.post("/device/DevClient/OneReadMessage", r -> {
            r.user();
            r.data.get("home_messages", "id", r.require("id"), "消息不存在").addProperty("status", "1");
            return null;
        });
        s.post("/device/DevClient/ReadMessage", r -> {
            String uid = r.require("uid");
            member(r, uid);
            String time = r.require("time");
            for (JsonElement e : r.data.list("home_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("uuid").getAsString().equals(uid) && m.get("time").getAsString().compareTo(time) <= 0) {
                    m.addProperty("status", "1");
                }
            }
            return null;
        });
        s.post("/device/DevClient/DeleteMessage", r -> {
            String uid = r.require("uid");
            member(r, uid);
            String time = r.require("time");
            JsonArray all = r.data.list("home_messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (m.get("uuid").getAsString().equals(uid) && m.get("time").getAsString().compareTo(time) <= 0) {
                    all.remove(i);
                }
            }
            return null;
        });
    }

    /** The token's membership with this uid (its store); another account's uid gets the error answer. */
    static JsonObject member(Request r, String uid) {
        for (JsonElement e : r.user().getAsJsonArray("memberships")) {
            if (e.getAsJsonObject().get("uuid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(1, "用户不存在");
    }

    static boolean overdue(JsonObject store) {
        return store.has("arrears") && store.get("arrears").getAsDouble() > 0;
    }

    static int unread(Request r, String uid) {
        int n = 0;
        for (JsonElement e : r.data.list("home_messages")) {
            JsonObject m = e.getAsJsonObject();
            n += m.get("uuid").getAsString().equals(uid) && !"1".equals(m.get("status").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** A visit as the list shows it: its day made a date, its store named, its marking taken from "visits". */
    private static JsonObject visitor(Request r, JsonObject v) {
        JsonObject o = v.deepCopy();
        LocalDateTime t = LocalDate.now().minusDays(o.remove("day").getAsInt()).atTime(java.time.LocalTime.parse(o.remove("time").getAsString()));
        o.addProperty("record_time", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonObject st = r.data.find("stores", "store_id", o.get("store_id").getAsString());
        o.add("store_name", st == null ? null : st.get("store_name"));
        JsonObject marked = r.data.find("visits", "record_id", o.get("record_id").getAsString());
        if (marked != null) {
            for (String k : MARKED) {
                if (marked.has(k)) {
                    o.add(k, marked.get(k));
                }
            }
        }
        return o;
    }
}
