package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the endpoints of the personnel area. A store's staff are the
 * "staff" entries with its store_id (position "7" manager, "19" group leader, "5" clerk; a
 * leave_time once they have left); its groups are the "staff_groups" entries, each with its
 * leaders ("zz") and members ("zy") as uuid lists. These screens read an error from the top-level
 * status, so their error answers carry status 1.
 */
final class PersonnelRoutes {
    private static final String P = "/device/DevPerManager/";

    private PersonnelRoutes() {
    }

    static void register(StubServer s) {
        post(s, "storeInfo", r -> {
            String uid = r.require("uid");
            for (JsonElement u : r.data.list("users")) {
                for (JsonElement m : u.getAsJsonObject().getAsJsonArray("memberships")) {
                    if (str(m, "uuid").equals(uid)) {
                        return stores(u.getAsJsonObject().getAsJsonArray("memberships"), null);
                    }
                }
            }
            throw new ApiError("没有这个用户");
        });
        post(s, "storeClerk", r -> {
            String store = r.require("store_id");
            String search = r.str("search");
            JsonArray clerks = new JsonArray();
            for (JsonObject c : staff(r.data, store)) {
                if (matches(search, c, "user_name", "phone_number")) {
                    JsonObject o = pick(c, "uuid", "user_name", "phone_number", "position", "user_head");
                    o.addProperty("type", "1");
                    clerks.add(o);
                }
            }
            JsonArray groups = new JsonArray();
            for (JsonObject g : groups(r.data, store)) {
                if (matches(search, g, "group_name")) {
                    List<JsonObject> people = people(r.data, g);
                    JsonObject o = pick(g, "group_id", "group_name");
                    o.addProperty("num", String.valueOf(people.size()));
                    o.addProperty("type", "2");
                    o.addProperty("user_head", join(people, "user_head"));
                    o.addProperty("user_name", join(people(r.data, g, "zz"), "user_name"));
                    groups.add(o);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", clerks);
            result.add("group", groups);
            return StubServer.Reply.result(result);
        });
        post(s, "teamList", r -> {
            JsonObject g = group(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : people(r.data, g)) {
                if (matches(r.str("search"), c, "user_name", "phone_number")) {
                    JsonObject o = pick(c, "store_id", "phone_number", "user_head", "user_name");
                    o.addProperty("uid", str(c, "uuid"));
                    o.addProperty("user_type", str(c, "position"));
                    o.addProperty("group_id", str(g, "group_id"));
                    o.addProperty("group_name", str(g, "group_name"));
                    out.add(o);
                }
            }
            return out;
        });
        post(s, "groupAll", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(r.data, r.require("store_id"))) {
                if (matches(r.str("search"), g, "group_name")) {
                    out.add(pick(g, "group_id", "group_name"));
                }
            }
            return out;
        });
        // Leader candidates: the store's group leaders.
        post(s, "zzGroupList", r -> candidates(r, "19", null));
        // Member candidates: the store's clerks who are in no group, or in this one.
        post(s, "zyGroupList", r -> candidates(r, "5", r.str("group_id")));
        post(s, "saveClerk", r -> {
            String store = r.require("store_id");
            String phone = phone(r);
            if (staffByPhone(r.data, store, phone) != null) {
                throw new ApiError("该手机号已是本店员工");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uuid", "s" + r.data.next("staff"));
            c.addProperty("store_id", store);
            c.addProperty("user_name", r.require("user_name"));
            c.addProperty("phone_number", phone);
            c.addProperty("position", position(r.require("user_type")));
            c.addProperty("user_head", "");
            r.data.list("staff").add(c);
            joinGroups(r.data, c, r.str("group_id"));
            JsonObject result = new JsonObject();
            result.addProperty("msg", "添加成功");
            return StubServer.Reply.result(result);
        });
        post(s, "updClerk", r -> {
            JsonObject c = clerk(r, r.require("store_id"));
            String phone = phone(r);
            JsonObject other = staffByPhone(r.data, str(c, "store_id"), phone);
            if (other != null && other != c) {
                throw new ApiError("该手机号已是本店员工");
            }
            c.addProperty("user_name", r.require("user_name"));
            c.addProperty("phone_number", phone);
            c.addProperty("position", position(r.require("user_type")));
            joinGroups(r.data, c, r.str("group_id"));
            return null;
        });
        post(s, "upTeamInfo", r -> {
            JsonObject g = group(r);
            JsonObject o = pick(g, "group_id", "group_name");
            for (String role : new String[]{"zz", "zy"}) {
                List<JsonObject> people = people(r.data, g, role);
                o.addProperty(role + "_uid", join(people, "uuid"));
                o.addProperty(role + "_head", join(people, "user_head"));
                o.addProperty(role + "_num", String.valueOf(people.size()));
            }
            return o;
        });
        post(s, "saveGroup", r -> {
            String store = r.require("store_id");
            String name = r.require("group_name");
            String id = r.str("group_id");
            JsonObject g = id.isEmpty() ? new JsonObject() : group(r);
            for (JsonObject other : groups(r.data, store)) {
                if (other != g && str(other, "group_name").equals(name)) {
                    throw new ApiError("组名已存在");
                }
            }
            if (id.isEmpty()) {
                g.addProperty("group_id", String.valueOf(maxGroupId(r.data) + 1));
                g.addProperty("store_id", store);
                r.data.list("staff_groups").add(g);
            }
            g.addProperty("group_name", name);
            g.add("zz", uids(r.data, store, r.str("group_zz")));
            g.add("zy", uids(r.data, store, r.str("group_zy")));
            return null;
        });
        post(s, "deleteGroup", r -> {
            r.data.list("staff_groups").remove(group(r));
            return null;
        });
        post(s, "transfer", r -> stores(r.data.list("stores"), r.require("store_id")));
        post(s, "Handover", r -> {
            String clerk = r.require("clerk_uid");
            JsonArray out = new JsonArray();
            for (JsonObject c : staff(r.data, r.require("store_id"))) {
                if (str(c, "position").equals("7") && !str(c, "uuid").equals(clerk)) {
                    out.add(pick(c, "uuid", "user_name"));
                }
            }
            return out;
        });
        post(s, "updClerkStore", r -> {
            String store = r.require("store_id");
            JsonObject c = clerk(r, store);
            String to = r.require("trans_storeid");
            if (to.equals(store) || r.data.find("stores", "store_id", to) == null) {
                throw new ApiError("请选择其他店铺");
            }
            handOver(r, c, store);
            c.addProperty("store_id", to);
            c.addProperty("position", position(r.require("trans_usertype")));
            return null;
        });
        post(s, "updLeaveTime", r -> {
            String store = r.require("store_id");
            JsonObject c = clerk(r, store);
            handOver(r, c, store);
            c.addProperty("leave_time", LocalDate.now().toString());
            return null;
        });
    }

    /** A route of this area: checks the token, and answers an error with status 1 as well. */
    private static void post(StubServer s, String name, StubServer.Handler h) {
        s.post(P + name, r -> {
            try {
                r.user();
                return h.handle(r);
            } catch (ApiError e) {
                JsonObject result = new JsonObject();
                result.addProperty("success", e.success);
                result.addProperty("msg", e.getMessage());
                JsonObject body = new JsonObject();
                body.addProperty("status", 1);
                body.add("result", result);
                return new StubServer.Reply(body.toString(), "application/json;charset=utf-8");
            }
        });
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, str(from, k));
        }
        return o;
    }

    private static boolean matches(String search, JsonObject o, String... keys) {
        for (String k : keys) {
            if (str(o, k).contains(search)) {
                return true;
            }
        }
        return false;
    }

    private static String join(List<JsonObject> people, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : people) {
            out.add(str(p, key));
        }
        return String.join(",", out);
    }

    /** The stores of the list as {store_id, store_name}, but the one left out. */
    private static JsonArray stores(JsonArray list, String except) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (!str(e, "store_id").equals(except)) {
                out.add(pick(e.getAsJsonObject(), "store_id", "store_name"));
            }
        }
        return out;
    }

    /** The store's staff who have not left. */
    private static List<JsonObject> staff(Data d, String store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("staff")) {
            if (str(e, "store_id").equals(store) && str(e, "leave_time").isEmpty()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject staffByPhone(Data d, String store, String phone) {
        for (JsonObject c : staff(d, store)) {
            if (str(c, "phone_number").equals(phone)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject clerk(Request r, String store) {
        String uid = r.require("clerk_uid");
        for (JsonObject c : staff(r.data, store)) {
            if (str(c, "uuid").equals(uid)) {
                return c;
            }
        }
        throw new ApiError("该员工不在本店");
    }

    private static List<JsonObject> groups(Data d, String store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("staff_groups")) {
            if (str(e, "store_id").equals(store)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject group(Request r) {
        return r.data.get("staff_groups", "group_id", r.require("group_id"), "没有这个组");
    }

    private static int maxGroupId(Data d) {
        int max = 0;
        for (JsonElement e : d.list("staff_groups")) {
            max = Math.max(max, Integer.parseInt(str(e, "group_id")));
        }
        return max;
    }

    /** The group's leaders, then its members, as staff entries. */
    private static List<JsonObject> people(Data d, JsonObject g) {
        List<JsonObject> out = people(d, g, "zz");
        out.addAll(people(d, g, "zy"));
        return out;
    }

    private static List<JsonObject> people(Data d, JsonObject g, String role) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement uid : g.getAsJsonArray(role)) {
            for (JsonObject c : staff(d, str(g, "store_id"))) {
                if (str(c, "uuid").equals(uid.getAsString())) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    private static JsonArray candidates(Request r, String position, String groupId) {
        String store = r.require("store_id");
        JsonArray out = new JsonArray();
        for (JsonObject c : staff(r.data, store)) {
            String group = groupOf(r.data, store, str(c, "uuid"));
            if (str(c, "position").equals(position) && (groupId == null || group == null || group.equals(groupId))
                    && matches(r.str("search"), c, "user_name", "phone_number")) {
                out.add(pick(c, "uuid", "user_name", "phone_number", "user_head"));
            }
        }
        return out;
    }

    private static String groupOf(Data d, String store, String uid) {
        for (JsonObject g : groups(d, store)) {
            if (g.getAsJsonArray("zz").contains(new JsonPrimitive(uid))
                    || g.getAsJsonArray("zy").contains(new JsonPrimitive(uid))) {
                return str(g, "group_id");
            }
        }
        return null;
    }

    /** The staff uuids of a JSON array the app sent (["u1","u2"]); empty entries are left out. */
    private static JsonArray uids(Data d, String store, String json) {
        JsonArray out = new JsonArray();
        for (String uid : strings(json)) {
            if (!uid.isEmpty()) {
                if (staff(d, store).stream().noneMatch(c -> str(c, "uuid").equals(uid))) {
                    throw new ApiError("该员工不在本店");
                }
                out.add(uid);
            }
        }
        return out;
    }

    private static List<String> strings(String json) {
        List<String> out = new ArrayList<>();
        if (!json.trim().isEmpty() && !json.trim().equals("null")) {
            try {
                for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    out.add(e.isJsonNull() ? "" : e.getAsString());
                }
            } catch (RuntimeException e) {
                throw new ApiError("参数格式错误");
            }
        }
        return out;
    }

    /** Puts the staff member in the groups of the JSON id list (as a leader if one) and out of the others; a manager in none. */
    private static void joinGroups(Data d, JsonObject c, String groupIds) {
        String uid = str(c, "uuid");
        List<String> ids = str(c, "position").equals("7") ? new ArrayList<>() : strings(groupIds);
        String role = str(c, "position").equals("19") ? "zz" : "zy";
        for (JsonObject g : groups(d, str(c, "store_id"))) {
            leave(g, uid);
            if (ids.contains(str(g, "group_id"))) {
                g.getAsJsonArray(role).add(uid);
            }
        }
    }

    private static void leave(JsonObject g, String uid) {
        for (String role : new String[]{"zz", "zy"}) {
            g.getAsJsonArray(role).remove(new JsonPrimitive(uid));
        }
    }

    /** Records who takes over from the staff member, a manager of the store, and takes them out of its groups. */
    private static void handOver(Request r, JsonObject c, String store) {
        String hand = r.require("hand_uid");
        if (staff(r.data, store).stream().noneMatch(m -> str(m, "uuid").equals(hand) && str(m, "position").equals("7"))) {
            throw new ApiError("请选择本店店长交接");
        }
        c.addProperty("hand_uid", hand);
        for (JsonObject g : groups(r.data, store)) {
            leave(g, str(c, "uuid"));
        }
    }

    private static String phone(Request r) {
        String phone = r.require("phone_number");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("手机号格式不正确");
        }
        return phone;
    }

    private static String position(String type) {
        if (!type.equals("5") && !type.equals("7") && !type.equals("19")) {
            throw new ApiError("职位不正确");
        }
        return type;
    }
}
