package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.meldazo.serverstub.Data.str;
import static com.meldazo.serverstub.Data.money;

/**
 * Part of the server stand-in: the endpoints of the data area. The figures are summed for the
 * period asked from the day records "data_days" (one per day, store and clerk), the customers
 * "data_customers" and the month targets "data_targets"; an average ("…ave") is the mean over the
 * peers: the manager's stores for a store, the staff of the store for a clerk.
 */
final class DataRoutes {
    private static final String[] FIELDS = {"visits", "cross", "repeat", "cross_repeat", "marks", "phones", "new_phones",
            "orders", "sales", "reception", "robs", "wx_cus", "wx_store", "wx_order", "wx_money", "wx_recommend"};

    private DataRoutes() {
    }

    static void register(StubServer s) {
        // The stores of the logged-in manager (his memberships).
        s.post("/device/DevOperat/getStore", r -> {
            JsonArray out = new JsonArray();
            for (String id : storeIds(r.user())) {
                JsonObject st = new JsonObject();
                st.addProperty("store_id", id);
                st.addProperty("store_name", storeName(r.data, id));
                out.add(st);
            }
            return out;
        });

        // The staff of one of his stores, for the drill-down into a clerk.
        s.post("/device/DevPersonOperat/getPersonal", r -> {
            String store = ownStore(r);
            JsonArray out = new JsonArray();
            for (JsonObject p : staff(r.data, store)) {
                out.add(p.deepCopy());
            }
            return out;
        });

        s.post("/device/DevOperat/getOperatIndices", DataRoutes::operatIndices);
        s.post("/device/DevPersonOperat/getPerTarget", DataRoutes::perTarget);

        // One row per clerk of the store (or only the clerk asked for) for the summary to share.
        s.post("/device/DevJoinGood/shareData", r -> {
            r.user();
            String store = r.require("store_id");
            String uid = r.str("uid");
            LocalDate[] p = period(r);
            JsonArray rows = new JsonArray();
            for (JsonObject person : staff(r.data, store)) {
                String id = person.get("uuid").getAsString();
                if (!uid.isEmpty() && !uid.equals(id)) {
                    continue;
                }
                Predicate<JsonObject> who = o -> id.equals(str(o, "uid")) && store.equals(str(o, "store_id"));
                Map<String, Double> a = sums(r.data, p[0], p[1], who);
                JsonObject row = new JsonObject();
                row.addProperty("user_name", person.get("user_name").getAsString());
                row.addProperty("mark", count(a.get("marks")));
                row.addProperty("leave_phone", count(a.get("phones")));
                row.addProperty("track", String.valueOf(customers(r.data, p, who.and(c -> "track".equals(str(c, "state")))).size()));
                row.addProperty("order", count(a.get("orders")));
                row.addProperty("sales", money(a.get("sales")));
                rows.add(row);
            }
            return rows;
        });

        // Shares the summary: the work log is kept in "data_shares"; the answer is the link to send.
        s.post("/device/DevJoinGood/getForword", r -> {
            JsonObject u = r.user();
            String store = r.require("store_id");
            String type = r.require("type");
            LocalDate[] p = period(r);
            String log = r.str("work_log").trim();
            if (log.isEmpty()) {
                throw new ApiError(1, "请填写今日工作总结");
            }
            String uid = r.str("user_id");
            boolean personal = "2".equals(type) && !uid.isEmpty();
            Map<String, Double> a = sums(r.data, p[0], p[1], o -> store.equals(str(o, "store_id")) && (!personal || uid.equals(str(o, "uid"))));
            JsonObject who = personal ? r.data.find("data_staff", "uuid", uid) : null;
            long id = r.data.next("data_shares");
            JsonObject share = new JsonObject();
            share.addProperty("id", id);
            share.addProperty("uuid", u.get("uuid").getAsString());
            for (String k : new String[]{"user_id", "store_id", "time_serach", "time_type", "type", "work_log", "work_opt"}) {
                share.addProperty(k, r.str(k));
            }
            r.data.list("data_shares").add(share);
            String link = "http://" + r.headers.get("host") + "/device/DevJoinGood/share?id=" + id;
            JsonObject res = new JsonObject();
            res.addProperty("title", (who != null ? str(who, "user_name") : storeName(r.data, store)) + " " + r.str("time_serach") + " 工作总结");
            res.addProperty("content", "进店" + count(a.get("visits")) + "批次，留电" + count(a.get("phones")) + "批次，开单"
                    + count(a.get("orders")) + "单，销售额" + money(a.get("sales")) + "元。" + log);
            res.addProperty("logo", "");
            res.addProperty("wx_href", link + "&to=wx");
            res.addProperty("qy_href", link + "&to=qy");
            res.addProperty("dd_href", link + "&to=dd");
            return StubServer.Reply.result(res);
        });
    }

    /** A store's figures for the period, or those of all the manager's stores when store_id is empty. */
    private static Object operatIndices(Request r) {
        List<String> mine = storeIds(r.user());
        String store = r.str("store_id");
        if (!store.isEmpty() && !mine.contains(store)) {
            throw new ApiError(1, "没有这个店铺的数据");
        }
        LocalDate[] p = period(r);
        Predicate<JsonObject> scope = o -> store.isEmpty() ? mine.contains(str(o, "store_id")) : store.equals(str(o, "store_id"));
        Predicate<JsonObject> peers = o -> mine.contains(str(o, "store_id"));
        Map<String, Double> a = sums(r.data, p[0], p[1], scope);
        Map<String, Double> all = sums(r.data, p[0], p[1], peers);
        Map<String, Double> ever = sums(r.data, LocalDate.MIN, p[1], scope);
        int n = mine.size();

        JsonObject first = new JsonObject();
        pair(first, "storecome", "storeave", "visits", a, all, n);
        pair(first, "jcstorecome", "jcstoreave", "cross", a, all, n);
        pair(first, "cfstorecome", "cfstoreave", "repeat", a, all, n);
        pair(first, "cfjcstorecome", "cfjcstoreave", "cross_repeat", a, all, n);
        pair(first, "marknum", "markave", "marks", a, all, n);
        pair(first, "phonenum", "phoneave", "phones", a, all, n);
        pair(first, "newphonenum", "newphoneave", "new_phones", a, all, n);
        pair(first, "ordernum", "orderave", "orders", a, all, n);
        first.addProperty("salesum", round(a.get("sales") / 10000));
        first.addProperty("saleave", round(all.get("sales") / 10000 / n));
        first.addProperty("tracknum", unbooked(r.data, scope));

        // The sales of the period's month against the month's target.
        YearMonth month = YearMonth.from(p[0]);
        double sold = sums(r.data, month.atDay(1), month.atEndOfMonth(), scope).get("sales");
        double target = 0;
        for (JsonElement e : r.data.list("data_targets")) {
            JsonObject t = e.getAsJsonObject();
            if (month.toString().equals(str(t, "month")) && scope.test(t)) {
                target += t.get("target").getAsDouble();
            }
        }
        JsonObject second = new JsonObject();
        second.addProperty("sell", money(sold));
        second.addProperty("percent", target > 0 ? round(sold * 100 / target) : 0);

        JsonObject data = new JsonObject();
        data.add("first", first);
        data.add("second", second);
        data.add("five", customerAnalysis(r.data, p, scope));
        data.add("six", promotion(a, all, ever, n));
        data.add("seven", performance(all, a));
        return data;
    }

    /** A clerk's figures for the period in his store; the averages are over the store's staff. */
    private static Object perTarget(Request r) {
        r.user();
        String uid = r.require("uid");
        String store = r.str("store_id");
        JsonObject person = null;
        for (JsonElement e : r.data.list("data_staff")) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(str(o, "uuid")) && (store.isEmpty() || store.equals(str(o, "store_id")))) {
                person = o;
            }
        }
        if (person == null) {
            throw new ApiError(1, "没有这个店员的数据");
        }
        String st = str(person, "store_id");
        LocalDate[] p = period(r);
        Predicate<JsonObject> scope = o -> uid.equals(str(o, "uid")) && st.equals(str(o, "store_id"));
        Predicate<JsonObject> peers = o -> st.equals(str(o, "store_id"));
        Map<String, Double> a = sums(r.data, p[0], p[1], scope);
        Map<String, Double> all = sums(r.data, p[0], p[1], peers);
        int n = staff(r.data, st).size();

        JsonObject first = new JsonObject();
        pair(first, "marknum", "markave", "marks", a, all, n);
        pair(first, "phonenum", "phoneave", "phones", a, all, n);
        pair(first, "newphonenum", "newphoneave", "new_phones", a, all, n);
        pair(first, "ordernum", "orderave", "orders", a, all, n);
        pair(first, "recepet", "recepetave", "reception", a, all, n);
        first.addProperty("salesum", String.format(Locale.ROOT, "%.2f", a.get("sales") / 10000));
        first.addProperty("saleave", round(all.get("sales") / 10000 / n));
        first.addProperty("tracknum", unbooked(r.data, scope));

        JsonObject data = new JsonObject();
        data.add("first", first);
        data.add("second", customerAnalysis(r.data, p, scope));
        data.add("three", promotion(a, all, sums(r.data, LocalDate.MIN, p[1], scope), n));
        data.add("four", performance(all, a));
        return data;
    }

    /** The period of time_serach for time_type 1 day, 2 year, 3 month, 4 "from~to" (week or own range). */
    static LocalDate[] period(Request r) {
        String t = r.require("time_serach").trim();
        String type = r.require("time_type");
        try {
            switch (type) {
                case "1":
                    return new LocalDate[]{LocalDate.parse(t), LocalDate.parse(t)};
                case "2":
                    int y = Integer.parseInt(t);
                    return new LocalDate[]{LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)};
                case "3":
                    YearMonth m = YearMonth.parse(t);
                    return new LocalDate[]{m.atDay(1), m.atEndOfMonth()};
                case "4":
                    String[] ends = t.split("~");
                    return new LocalDate[]{LocalDate.parse(ends[0].trim()), LocalDate.parse(ends[1].trim())};
                default:
            }
        } catch (RuntimeException e) {
            // falls through to the error answer
        }
        throw new ApiError(1, "查询时间不正确");
    }

    private static Map<String, Double> sums(Data d, LocalDate from, LocalDate to, Predicate<JsonObject> who) {
        Map<String, Double> m = new HashMap<>();
        for (String f : FIELDS) {
            m.put(f, 0.0);
        }
        for (JsonElement e : d.list("data_days")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(o, "date"));
            if (day.isBefore(from) || day.isAfter(to) || !who.test(o)) {
                continue;
            }
            for (String f : FIELDS) {
                if (o.has(f)) {
                    m.merge(f, o.get(f).getAsDouble(), Double::sum);
                }
            }
        }
        return m;
    }

    /** Customers marked in the period: all, in follow-up, lost, their expected spend; then by grade A, B, C. */
    private static JsonObject customerAnalysis(Data d, LocalDate[] p, Predicate<JsonObject> scope) {
        JsonObject o = new JsonObject();
        for (String g : new String[]{"", "A", "B", "C"}) {
            List<JsonObject> cs = customers(d, p, c -> scope.test(c) && (g.isEmpty() || g.equals(str(c, "grade"))));
            int track = 0;
            int loss = 0;
            double price = 0;
            for (JsonObject c : cs) {
                track += "track".equals(str(c, "state")) ? 1 : 0;
                loss += "loss".equals(str(c, "state")) ? 1 : 0;
                price += c.get("expect_price").getAsDouble();
            }
            String pre = g.isEmpty() ? "" : g.toLowerCase() + "_";
            o.addProperty(pre + "total", String.valueOf(cs.size()));
            o.addProperty(pre + "tracknum", String.valueOf(track));
            o.addProperty(pre + "lossnum", String.valueOf(loss));
            o.addProperty(g.isEmpty() ? "expectprice" : pre + "expectPrice", money(price));
        }
        return o;
    }

    private static List<JsonObject> customers(Data d, LocalDate[] p, Predicate<JsonObject> who) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("data_customers")) {
            JsonObject c = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(c, "date"));
            if (!day.isBefore(p[0]) && !day.isAfter(p[1]) && who.test(c)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Customers in follow-up with no visit booked, whenever they were marked. */
    private static String unbooked(Data d, Predicate<JsonObject> scope) {
        int n = 0;
        for (JsonObject c : customers(d, new LocalDate[]{LocalDate.MIN, LocalDate.MAX}, scope)) {
            n += "track".equals(str(c, "state")) && str(c, "booked").isEmpty() ? 1 : 0;
        }
        return String.valueOf(n);
    }

    /** Guide promotion through WeChat (money in 10 000 yuan): the period's figures, the peers' average, the totals so far. */
    private static JsonObject promotion(Map<String, Double> a, Map<String, Double> all, Map<String, Double> ever, int n) {
        JsonObject o = new JsonObject();
        o.addProperty("wxcus", count(a.get("wx_cus")));
        o.addProperty("wxstore", count(a.get("wx_store")));
        o.addProperty("wxorder", count(a.get("wx_order")));
        o.addProperty("wxmoney", money(a.get("wx_money") / 10000));
        o.addProperty("wxstoreave", money(all.get("wx_store") / n));
        o.addProperty("wxorderave", money(all.get("wx_order") / n));
        o.addProperty("wxmoneyave", money(all.get("wx_money") / 10000 / n));
        o.addProperty("wxcustotal", count(ever.get("wx_cus")));
        o.addProperty("wxstoretotal", count(ever.get("wx_store")));
        o.addProperty("wxordertotal", count(ever.get("wx_order")));
        o.addProperty("wxmoneytotal", money(ever.get("wx_money") / 10000));
        o.addProperty("wxrecommend", count(a.get("wx_recommend")));
        o.addProperty("wxrecommendtotal", count(ever.get("wx_recommend")));
        return o;
    }

    /** Grabbed customers, visitors, closing rate (orders per visitor, %) and sales: the wider scope, then this one. */
    private static JsonObject performance(Map<String, Double> all, Map<String, Double> a) {
        JsonObject o = new JsonObject();
        String[] pre = {"all_", "store_"};
        List<Map<String, Double>> ms = List.of(all, a);
        for (int i = 0; i < 2; i++) {
            Map<String, Double> m = ms.get(i);
            o.addProperty(pre[i] + "robnum", count(m.get("robs")));
            o.addProperty(pre[i] + "storenum", count(m.get("visits")));
            o.addProperty(pre[i] + "rate", m.get("visits") > 0 ? String.valueOf(Math.round(m.get("orders") * 100 / m.get("visits"))) : "0");
            o.addProperty(pre[i] + "salesnum", money(m.get("sales")));
        }
        return o;
    }

    private static void pair(JsonObject o, String name, String ave, String field, Map<String, Double> a, Map<String, Double> all, int n) {
        o.addProperty(name, count(a.get(field)));
        o.addProperty(ave, round(all.get(field) / n));
    }

    private static List<String> storeIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (JsonElement m : user.getAsJsonArray("memberships")) {
            ids.add(str(m.getAsJsonObject(), "store_id"));
        }
        return ids;
    }

    /** store_id, which must be one of the caller's stores. */
    private static String ownStore(Request r) {
        String store = r.require("store_id");
        if (!storeIds(r.user()).contains(store)) {
            throw new ApiError(1, "没有这个店铺的数据");
        }
        return store;
    }

    private static List<JsonObject> staff(Data d, String store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.list("data_staff")) {
            if (store.equals(str(e.getAsJsonObject(), "store_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String storeName(Data d, String id) {
        JsonObject st = d.find("stores", "store_id", id);
        return st == null ? "" : str(st, "store_name");
    }

    private static String count(double v) {
        return String.valueOf(Math.round(v));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
