/*
 * Serves the marking, tracking, shared-customer grabbing, fission-lead, video-comment and referral
 * endpoints by registering POST handlers on a StubServer; each handler reads and edits the Gson
 * lists held in r.data in place and returns a JSON tree or a Reply.result wrapper. Handlers
 * resolve the caller through r.user() or userByUid and the visit through findVisit, which looks up
 * by record_id first and by visitor_id otherwise. The "visits" objects are the shared state:
 * newVisit adds walk-ins, submitMark sets a visit's type to "1", its owner, answers and a default
 * tracktype, and updatetime appends entries to its "history". myselfVisitor, redDotNum and
 * timeline filter visits on those type, tracktype and owner fields, and trackhistory and
 * trackHistoryLabel read the "history" entries, so a visit only shows up in those lists after it
 * has been marked or followed up.
 */
package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static com.meldazo.serverstub.Data.str;

/**
 * Part of the server stand-in: the endpoints of the marking area (marking visitors, tracking
 * customers, grabbing shared customers, fission leads, Douyin leads, referrals). Its data: "visits"
 * (one per store visit or walk-in, with the marking, follow-ups and timeline entries written on it),
 * "marking_questions", "customer_types", "marking_reward", "track_labels",
 * "rob_customers", "rob_xike", "fission_customers", "douyin_awemes", "refer_brands", "refers"; it
 * reads the orders area's "orders" for a customer's orders, "cloud_recommend_customers" and
 * "mine_refer_recommends" for those leads' info, and puts marked staff and rivals on the store's
 * "mine_name_lists".
 */
final class MarkingRoutes {
    private MarkingRoutes() {
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        registerProfile(s);
        registerTracking(s);
        registerRob(s);
        registerFission(s);
        registerDouyin(s);
        registerRefer(s);
        s.post("/device/DevMark/customerType", r -> {
            r.user();
            JsonObject visit = r.data.find("visits", "record_id", r.str("record_id"));
            JsonArray types = r.data.list("customer_types").deepCopy();
            for (JsonElement e : types) {
                JsonObject t = e.getAsJsonObject();
                boolean chosen = visit != null && str(visit, "usertype").equals(str(t, "type_id"));
                t.addProperty("if_sel", chosen ? "1" : "0");
                for (JsonElement l : t.getAsJsonArray("label")) {
                    JsonObject label = l.getAsJsonObject();
                    label.addProperty("if_sel_del", chosen && str(visit, "type_detail").equals(str(label, "type_detail")) ? "1" : "0");
                }
            }
            return types;
        });
        s.post("/device/DevMark/getMarkQuestions", r -> {
            r.user();
            String typeId = r.require("type_id");
            JsonObject visit = r.data.find("visits", "record_id", r.str("record_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("marking_questions")) {
                JsonObject q = e.getAsJsonObject();
                if (!str(q, "type_id").equals(typeId)) {
                    continue;
                }
                JsonObject a = answer(visit, str(q, "markid"));
                JsonObject copy = q.deepCopy();
                copy.addProperty("answer", a == null ? "" : str(a, "detailid"));
                copy.addProperty("answer_sec", a == null ? "" : str(a, "marknamesec"));
                out.add(copy);
            }
            return out;
        });
        s.post("/device/DevMark/visitorInfo", r -> {
            r.user();
            JsonObject visit = findVisit(r);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"baobei", "build_info", "fistname", "name", "phone", "record_time", "sex",
                    "turnover", "type", "visitor_head_img", "visitor_id", "wechat", "identity"}) {
                d.addProperty(k, str(visit, k));
            }
            d.addProperty("this_user_uid", str(visit, "uuid"));
            int visits = 0;
            for (JsonElement e : r.data.list("visits")) {
                if (str(e.getAsJsonObject(), "visitor_id").equals(str(visit, "visitor_id"))) {
                    visits++;
                }
            }
            d.addProperty("order_user", visits == 1 ? "1" : "0");
            d.addProperty("repeat_user", visits > 1 ? "1" : "0");
            d.addProperty("sec_user", visits == 2 ? "1" : "0");
            for (String k : new String[]{"room_user", "design_user", "offer_user", "property_user", "clerk_recommend", "design_recommend"}) {
                d.addProperty(k, str(visit, k).isEmpty() ? "0" : str(visit, k));
            }
            d.addProperty("refer", str(visit, "referred").equals("1") ? "2" : r.data.list("refer_brands").size() == 0 ? "3" : "1");
            d.addProperty("referuid", str(visit, "referuid"));
            return d;
        });
        s.post("/device/DevMark/uploadPic", r -> {
            r.user();
            JsonObject res = new JsonObject();
            res.addProperty("img", r.picture("pic" + r.data.next("upload") + ".jpg", r.require("image")));
            return StubServer.Reply.result(res);
        });
        // A new head picture: the store's visit it shows (a walk-in gets a new visit).
        s.post("/device/DevMark/updateHeadImg", r -> {
            JsonObject u = userByUid(r);
            String image = r.require("image");
            JsonObject visit = newVisit(r, u);
            visit.addProperty("visitor_head_img", r.picture("head" + r.data.next("upload") + ".jpg", image));
            visit.addProperty("image_size", image.length());
            return visitRef(visit, "1");
        });
        s.post("/device/DevMark/trueVisitor", r -> {
            r.user();
            return visitRef(findVisit(r), "1");
        });
        s.post("/device/DevMark/submitMarkInfo", MarkingRoutes::submitMark);
        s.post("/device/DevMark/relationVsitor", r -> {
            JsonObject u = r.user();
            JsonObject visit = findVisit(r);
            String day = str(visit, "record_time").split(" ")[0];
            JsonArray related = new JsonArray();
            java.util.List<JsonObject> others = new java.util.ArrayList<>();
            int num = 0;
            for (JsonElement e : r.data.list("visits")) {
                JsonObject v = e.getAsJsonObject();
                if (!str(v, "store_id").equals(r.str("store_id").isEmpty() ? str(u, "store_id") : r.str("store_id"))
                        || !str(v, "record_time").startsWith(day)) {
                    continue;
                }
                num++;
                if (v != visit && str(v, "type").equals("0")) {
                    others.add(v);
                    JsonObject o = new JsonObject();
                    o.addProperty("relationid", str(v, "record_id"));
                    o.addProperty("visitor_id", str(v, "visitor_id"));
                    o.addProperty("visitor_head_img", str(v, "visitor_head_img"));
                    o.addProperty("identity", str(v, "identity"));
                    o.addProperty("jccf_type", "");
                    o.addProperty("baobei_type", str(v, "reported"));
                    related.add(o);
                }
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("firstname", str(visit, "fistname"));
            mark.addProperty("name", str(visit, "name"));
            mark.addProperty("phone", str(visit, "phone"));
            mark.addProperty("user_name", str(visit, "user_name"));
            String[] span = span(others);
            mark.addProperty("first_time", span[0]);
            mark.addProperty("after_time", span[1]);
            JsonObject d = new JsonObject();
            d.add("markvisitor", mark);
            d.addProperty("num", num);
            d.add("relationvisitor", related);
            return d;
        });
        s.post("/device/DevMark/relationHistory", r -> {
            r.user();
            JsonObject visit = findVisit(r);
            JsonArray rel = new JsonArray();
            java.util.List<JsonObject> others = new java.util.ArrayList<>();
            for (JsonElement e : r.data.list("visits")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "relation_of").equals(str(visit, "record_id"))) {
                    others.add(v);
                    JsonObject o = new JsonObject();
                    o.addProperty("record_id", str(v, "record_id"));
                    o.addProperty("record_time", str(v, "record_time"));
                    o.addProperty("visitor_head_img", str(v, "visitor_head_img"));
                    rel.add(o);
                }
            }
            String[] span = span(others);
            JsonObject time = new JsonObject();
            time.addProperty("starttime", span[0]);
            time.addProperty("endtime", span[1]);
            JsonObject d = new JsonObject();
            d.add("relation", rel);
            d.add("time", time);
            return d;
        });
    }

    /** A customer's profile, its timeline and one marking record. */
    static void registerProfile(StubServer s) {
        s.post("/device/DevMark/HistoryInfo", r -> {
            r.user();
            return timeline(r, "");
        });
        s.post("/device/DevMark/searchHistory", r -> {
            r.user();
            return timeline(r, r.str("time"));
        });
        s.post("/device/DevMark/robCustomer", r -> {
            r.user();
            JsonObject v = findVisit(r);
            return v.has("rob") ? v.get("rob") : new JsonObject();
        });
        s.post("/device/DevMark/allYlCustomer", r -> {
            r.user();
            JsonObject v = findVisit(r);
            return v.has("recommend") ? v.get("recommend") : new JsonObject();
        });
        s.post("/device/DevMark/CustomerActivity", r -> {
            r.user();
            JsonObject v = findVisit(r);
            return v.has("activities") ? v.get("activities") : new JsonArray();
        });
        // The customer's orders (of the orders area's data: the order's own fields in "order").
        s.post("/device/DevMark/visitorOrder", r -> {
            r.user();
            String visitor = r.require("visitor_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject form = o.has("order") ? o.getAsJsonObject("order") : o;
                if (str(form, "visitor_id").equals(visitor)) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"checktype", "orderid", "ordernum", "systemtime"}) {
                        row.addProperty(k, str(o, k));
                    }
                    row.addProperty("ordertype", str(form, "ordertype"));
                    row.addProperty("recudesum", str(form, "recudesum"));
                    out.add(row);
                }
            }
            return out;
        });
        s.post("/device/DevMark/markDetails", r -> {
            r.user();
            JsonObject v = r.data.get("visits", "record_id", r.require("only_unique"), "没有这条打标记录");
            JsonArray rows = new JsonArray();
            if (v.has("answers")) {
                for (JsonElement e : v.getAsJsonArray("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("markname", str(a, "markname"));
                    row.addProperty("marknamesec", str(a, "marknamesec"));
                    row.addProperty("marktype", str(a, "marktype"));
                    rows.add(row);
                }
            }
            JsonObject info = new JsonObject();
            for (String k : new String[]{"name", "fistname", "phone", "wechat", "birthday", "visitor_head_img", "plantime",
                    "type_detail", "build_info", "turnover", "design_scheme"}) {
                info.addProperty(k, str(v, k));
            }
            info.addProperty("customer_signtype", str(v, "usertype"));
            info.addProperty("type_name", typeName(r, str(v, "usertype")));
            info.addProperty("type_detail_name", labelName(r, str(v, "type_detail")));
            info.addProperty("self_head_img", str(v, "visitor_head_img"));
            info.addProperty("relation_head_img", str(v, "visitor_head_img"));
            JsonObject res = new JsonObject();
            res.add("data", rows);
            res.add("info", info);
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevMark/orderDetails", r -> {
            r.user();
            JsonObject v = findVisit(r);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"build_info", "fistname", "name", "phone", "store_name", "visitor_head_img", "wechat"}) {
                d.addProperty(k, str(v, k));
            }
            d.addProperty("start_time", str(v, "record_time"));
            return d;
        });
    }

    /** The tracked, lost and closed customers, their follow-ups and follow-up labels. */
    static void registerTracking(StubServer s) {
        s.post("/device/DevMark/myselfVisitor", MarkingRoutes::myselfVisitor);
        // The badges of the visitors tab: the user's follow-ups due by today, the store's open fission leads.
        s.post("/device/DevMark/redDotNum", r -> {
            JsonObject u = userByUid(r);
            String today = LocalDateTime.now().format(TIME).substring(0, 10);
            int track = 0;
            for (JsonElement e : r.data.list("visits")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "uuid").equals(str(u, "uuid")) && str(v, "tracktype").equals("1")
                        && str(v, "plantime").length() >= 10 && str(v, "plantime").substring(0, 10).compareTo(today) <= 0) {
                    track++;
                }
            }
            int fission = 0;
            for (JsonElement e : r.data.list("fission_customers")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "store_id").equals(str(u, "store_id")) && !str(c, "order").equals("1")) {
                    fission++;
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("track_num", String.valueOf(track));
            res.addProperty("fission_num", String.valueOf(fission));
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevMark/trackLabel", r -> {
            r.user();
            JsonObject v = r.data.find("visits", "record_id", r.str("record_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("track_labels")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                JsonObject a = null;
                if (v != null && v.has("track_answers")) {
                    for (JsonElement t : v.getAsJsonArray("track_answers")) {
                        if (str(t.getAsJsonObject(), "markid").equals(str(l, "markid"))) {
                            a = t.getAsJsonObject();
                        }
                    }
                }
                l.addProperty("answer", a == null ? "" : str(a, "markidsec"));
                l.addProperty("answer_sec", a == null ? "" : str(a, "marknamesec"));
                out.add(l);
            }
            return out;
        });
        // A follow-up: the record's tracking state (1 following, 2 lost, 3 closed), next date,
        // result, photos and labels; each is kept in the record's history.
        s.post("/device/DevMark/updatetime", r -> {
            JsonObject u = userByUid(r);
            JsonObject v = r.data.get("visits", "record_id", r.require("record_id"), "没有这条进店记录");
            if (!str(v, "uuid").equals(str(u, "uuid"))) {
                throw new ApiError("不是本人打标，不能更改");
            }
            String tracktype = r.require("tracktype");
            if (tracktype.equals("2") && r.str("loss").trim().isEmpty()) {
                throw new ApiError("请填写流失原因");
            }
            String[] plan = r.str("plantime").trim().split(" ");
            v.addProperty("tracktype", tracktype);
            v.addProperty("plantime", r.str("plantime").trim());
            v.addProperty("loss", r.str("loss"));
            JsonArray labels = r.str("label").startsWith("[") ? JsonParser.parseString(r.str("label")).getAsJsonArray() : new JsonArray();
            v.add("track_answers", labels);
            JsonArray images = new JsonArray();
            for (String img : r.str("paymentpaper").split("#0123456789#")) {
                if (!img.isEmpty()) {
                    images.add(r.picture("track" + r.data.next("upload") + ".jpg", img));
                }
            }
            JsonObject h = new JsonObject();
            String id = "h" + r.data.next("history");
            h.addProperty("historyid", id);
            h.addProperty("only_unique", id);
            h.addProperty("type", tracktype);
            h.addProperty("end_time", LocalDateTime.now().format(TIME));
            // kept as a date-time column gives it back, with seconds
            String planned = r.str("plantime").trim();
            h.addProperty("plantime", planned.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") ? planned + ":00" : planned);
            h.addProperty("firsttime", plan[0]);
            h.addProperty("secondtime", plan.length > 1 ? plan[1] : "");
            h.addProperty("track_results", r.str("track_results"));
            h.addProperty("track_status", r.str("track_status"));
            h.addProperty("loss", r.str("loss"));
            h.add("images", images);
            h.add("labels", labels);
            if (!v.has("history")) {
                v.add("history", new JsonArray());
            }
            v.getAsJsonArray("history").add(h);
            return new JsonArray();
        });
        s.post("/device/DevMark/trackhistory", r -> {
            r.user();
            JsonObject v = r.data.get("visits", "record_id", r.require("record_id"), "没有这条进店记录");
            JsonArray out = new JsonArray();
            if (v.has("history") && str(v, "uuid").equals(r.str("sign_uid"))) {
                JsonArray hs = v.getAsJsonArray("history");
                for (int i = hs.size() - 1; i >= 0; i--) {
                    JsonObject h = hs.get(i).getAsJsonObject().deepCopy();
                    JsonArray img = new JsonArray();
                    if (h.getAsJsonArray("images").size() > 0) {
                        JsonObject ib = new JsonObject();
                        ib.addProperty("historyid", str(h, "historyid"));
                        ib.add("paymentpaper", h.get("images"));
                        img.add(ib);
                    }
                    h.add("img", img);
                    h.remove("images");
                    h.remove("labels");
                    out.add(h);
                }
            }
            return out;
        });
        s.post("/device/DevMark/trackHistoryLabel", r -> {
            r.user();
            String id = r.require("only_unique");
            for (JsonElement e : r.data.list("visits")) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("history")) {
                    for (JsonElement h : v.getAsJsonArray("history")) {
                        if (str(h.getAsJsonObject(), "only_unique").equals(id)) {
                            JsonArray out = new JsonArray();
                            for (JsonElement l : h.getAsJsonObject().getAsJsonArray("labels")) {
                                JsonObject o = new JsonObject();
                                o.addProperty("markname", str(l.getAsJsonObject(), "markname"));
                                o.addProperty("marknamesec", str(l.getAsJsonObject(), "marknamesec"));
                                out.add(o);
                            }
                            return out;
                        }
                    }
                }
            }
            throw new ApiError("没有这条跟踪记录");
        });
    }

    /**
     * The marked customers of a tracking state ("type": 1 following, 2 lost, 3 closed) that the
     * user may see (a clerk their own, a manager the store's, or the clerk "search_uid"),
     * narrowed by a name or phone ("search"), a marking day ("date_search"), grades and flags
     * ("choose") and follow-up labels ("search_label"), in pages of ten ("limt"). A grade sort
     * is the default; "time_sort" 1 sorts by time.
     */
    private static Object myselfVisitor(Request r) {
        JsonObject u = r.user();
        String type = r.require("type");
        String clerk = r.str("search_uid");
        String search = r.str("search");
        JsonObject choose = r.str("choose").startsWith("[") ? JsonParser.parseString(r.str("choose")).getAsJsonArray().get(0).getAsJsonObject() : null;
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        double turnsum = 0;
        for (JsonElement e : r.data.list("visits")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "type").equals("1") || !str(v, "tracktype").equals(type) || str(v, "usertype").equals("2")
                    || !str(v, "store_id").equals(str(u, "store_id"))) {
                continue;
            }
            String owner = !clerk.isEmpty() ? clerk : str(u, "type").equals("0") ? str(u, "uuid") : "";
            if (!owner.isEmpty() && !str(v, "uuid").equals(owner)) {
                continue;
            }
            String full = str(v, "fistname") + str(v, "name");
            if (!search.isEmpty() && !full.contains(search) && !str(v, "phone").contains(search)) {
                continue;
            }
            if (!r.str("date_search").isEmpty() && !str(v, "record_time").startsWith(r.str("date_search"))) {
                continue;
            }
            if (choose != null && !chosen(choose, v)) {
                continue;
            }
            if (!r.str("search_label").isEmpty() && !hasLabels(v, r.str("search_label"))) {
                continue;
            }
            rows.add(v);
            try {
                turnsum += Double.parseDouble(str(v, "turnover"));
            } catch (NumberFormatException ignored) {
            }
        }
        String grades = "SABCD";
        rows.sort(r.str("time_sort").equals("1")
                ? (a, b) -> str(b, "record_time").compareTo(str(a, "record_time"))
                : (a, b) -> {
                    int ga = str(a, "identity").isEmpty() ? 9 : grades.indexOf(str(a, "identity"));
                    int gb = str(b, "identity").isEmpty() ? 9 : grades.indexOf(str(b, "identity"));
                    return ga != gb ? Integer.compare(ga < 0 ? 9 : ga, gb < 0 ? 9 : gb) : str(b, "record_time").compareTo(str(a, "record_time"));
                });
        JsonArray all = new JsonArray();
        for (JsonObject v : rows) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"fistname", "name", "phone", "plantime", "record_id", "record_time", "store_id",
                    "store_name", "user_name", "uuid", "visitor_head_img", "visitor_id", "identity", "loss", "goodsname", "recudesum"}) {
                o.addProperty(k, str(v, k));
            }
            o.addProperty("marknamesec", str(v, "wechat"));
            o.addProperty("gz_num", String.valueOf(v.has("history") ? v.getAsJsonArray("history").size() : 0));
            o.addProperty("systemtime", str(v, "mark_time").isEmpty() ? str(v, "record_time") : str(v, "mark_time"));
            all.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("clientnum", String.valueOf(rows.size()));
        res.addProperty("turnsum", String.valueOf(turnsum));
        res.add("data", Data.page(all, r.page(), 10));
        return StubServer.Reply.result(res);
    }

    /** Whether the visit has every grade or flag that "choose" sets (grades: any of them). */
    private static boolean chosen(JsonObject choose, JsonObject v) {
        StringBuilder grades = new StringBuilder();
        for (String g : new String[]{"A", "B", "C", "D"}) {
            if (str(choose, g).equals("1")) {
                grades.append(g);
            }
        }
        if (grades.length() > 0 && (str(v, "identity").isEmpty() || grades.indexOf(str(v, "identity")) < 0)) {
            return false;
        }
        for (String k : new String[]{"room_user", "design_user", "offer_user", "property_user", "clerk_recommend", "design_recommend"}) {
            if (str(choose, k).equals("1") && !str(v, k).equals("1")) {
                return false;
            }
        }
        return !str(choose, "order_user").equals("1") || str(v, "tracktype").equals("3");
    }

    /** Whether the visit's follow-up labels hold every id of a list like "'t1','t2'". */
    private static boolean hasLabels(JsonObject v, String list) {
        StringBuilder have = new StringBuilder(",");
        if (v.has("track_answers")) {
            for (JsonElement e : v.getAsJsonArray("track_answers")) {
                have.append(str(e.getAsJsonObject(), "markidsec")).append(",");
            }
        }
        for (String id : list.replace("'", "").split(",")) {
            if (!id.trim().isEmpty() && !have.toString().contains("," + id.trim() + ",")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared customers to grab. Each is open ("0") until a clerk grabs it; to the grabber it
     * is then to be completed ("1"), to be closed ("2") once marked, and closed ("3"); to the others
     * it is grabbed ("4").
     */
    static void registerRob(StubServer s) {
        s.post("/device/DevPerManager/robCustomerList", r -> robList(r, userByUid(r), r.str("rob_type")));
        s.post("/device/DevPerManager/robCustomer", r -> robList(r, userByUid(r), ""));
        s.post("/device/DevPerManager/startRob", r -> {
            JsonObject u = userByUid(r);
            JsonObject c = r.data.get("rob_customers", "customer_id", r.require("customer_id"), "没有这个客户");
            if (!str(c, "rob_uid").isEmpty()) {
                throw new ApiError("该客户已被抢");
            }
            LocalDateTime now = LocalDateTime.now();
            c.addProperty("rob_uid", str(u, "uuid"));
            c.addProperty("rob_name", str(u, "pet_name"));
            c.addProperty("rob_storeid", str(u, "store_id"));
            c.addProperty("rob_time", now.format(TIME));
            c.addProperty("end_time", now.plusHours(Long.parseLong(str(c, "perfect_infro"))).format(TIME));
            return new JsonArray();
        });
        s.post("/device/DevPerManager/robCustomerInfo", r -> {
            userByUid(r);
            JsonObject c = r.data.get("rob_customers", "customer_id", r.require("customer_id"), "没有这个客户");
            JsonObject res = new JsonObject();
            res.add("data", c);
            for (String k : new String[]{"chat", "douyin", "good", "case"}) {
                res.add(k, c.has(k) ? c.get(k) : new JsonArray());
            }
            return StubServer.Reply.result(res);
        });
    }

    private static JsonArray robList(Request r, JsonObject u, String robType) {
        JsonObject xike = r.data.root.has("rob_xike") ? r.data.root.getAsJsonObject("rob_xike") : new JsonObject();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data.list("rob_customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String owner = str(c, "rob_uid");
            String type = owner.isEmpty() ? "0" : !owner.equals(str(u, "uuid")) ? "4"
                    : str(c, "dealt").equals("1") ? "3" : str(c, "perfected").equals("1") ? "2" : "1";
            if (!robType.isEmpty() && !robType.equals(type)) {
                continue;
            }
            c.addProperty("rob_type", type);
            c.addProperty("xike", xike.has(str(u, "uuid")) ? xike.get(str(u, "uuid")).getAsString() : "60");
            for (String k : new String[]{"chat", "douyin", "good", "case"}) {
                c.remove(k);
            }
            out.add(c);
        }
        return out;
    }

    /**
     * Customers brought in by the store's fission, cloud recommendation and referral
     * ("fission_customers"), filtered by source and by the day of their time, in pages of ten;
     * "tool" names the sources.
     */
    static void registerFission(StubServer s) {
        s.post("/device/DevFission/fissionClient", r -> {
            JsonObject u = r.user();
            String from = r.str("search_starttime");
            String to = r.str("search_endtime");
            JsonArray rows = new JsonArray();
            JsonArray tool = new JsonArray();
            for (JsonElement e : r.data.list("fission_customers")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "store_id").equals(str(u, "store_id"))) {
                    continue;
                }
                if (!tool.contains(c.get("source_name"))) {
                    tool.add(c.get("source_name"));
                }
                String day = str(c, "time").split(" ")[0];
                if (!r.str("search_type").isEmpty() && !str(c, "source_name").equals(r.str("search_type"))
                        || !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) {
                    continue;
                }
                JsonObject row = c.deepCopy();
                row.remove("info");
                rows.add(row);
            }
            JsonObject res = new JsonObject();
            res.add("data", Data.page(rows, r.page(), 10));
            res.add("tool", tool);
            return StubServer.Reply.result(res);
        });
        // A lead's info; a customer that a partner brand recommended through cloud promotion
        // ("cloud_recommend_customers") is told from its record.
        s.post("/device/DevFission/fissionWxClient", r -> {
            r.user();
            JsonObject c = r.data.find("fission_customers", "customer_id", r.require("customer_id"));
            if (c != null) {
                return c.get("info");
            }
            c = r.data.get("cloud_recommend_customers", "customer_id", r.require("customer_id"), "没有这个客户");
            JsonObject d = Data.pick(c, "address", "decoration_style", "apartment", "apartment_area", "intentional_product",
                    "remark", "user_name");
            d.add("customer_name", c.get("name"));
            d.add("customer_phone", c.get("phone"));
            d.add("customer_head", c.get("head_img"));
            d.add("brand_name", c.get("title"));
            d.add("store", c.get("source_name"));
            d.add("create_time", c.get("time"));
            return d;
        });
        // A referral lead's info; one of the store's referral recommendations ("mine_refer_recommends")
        // is told from its record.
        s.post("/device/DevRefer/roundReferInfo", r -> {
            r.user();
            JsonObject c = r.data.find("fission_customers", "customer_id", r.require("id"));
            if (c != null) {
                return c.get("info");
            }
            c = r.data.get("mine_refer_recommends", "customer_id", r.require("id"), "没有这条转介");
            JsonObject d = Data.pick(c, "visitor_build", "visitor_desc", "refer_name");
            d.add("start_time", c.get("time"));
            d.add("visitor_name", c.get("name"));
            d.add("visitor_phone", c.get("phone"));
            d.add("visitor_img", c.get("head_img"));
            d.add("firmbrandname", c.get("title"));
            d.add("refer_store_name", c.get("source_name"));
            return d;
        });
    }

    /** Local Douyin videos by city ("" for all) and their comments, which carry the commenters' contacts. */
    static void registerDouyin(StubServer s) {
        s.post("/device/DevMark/aweme", r -> {
            r.user();
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.data.list("douyin_awemes")) {
                JsonObject a = e.getAsJsonObject();
                if (r.str("city").isEmpty() || str(a, "city").equals(r.str("city"))) {
                    JsonObject row = a.deepCopy();
                    row.remove("comments");
                    row.addProperty("comment_num", String.valueOf(a.getAsJsonArray("comments").size()));
                    rows.add(row);
                }
            }
            JsonObject res = new JsonObject();
            res.add("data", Data.page(rows, r.page(), 10));
            res.addProperty("read_num", String.valueOf(rows.size()));
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevMark/comment", r -> {
            r.user();
            JsonObject a = r.data.get("douyin_awemes", "aweme_id", r.require("aweme_id"), "没有这个视频");
            return Data.page(a.getAsJsonArray("comments"), r.page(), 10);
        });
        s.post("/device/AppDouyin/replyComment", r -> {
            JsonObject u = r.user();
            String id = r.require("comment_id");
            String content = r.require("content");
            for (JsonElement e : r.data.list("douyin_awemes")) {
                JsonArray comments = e.getAsJsonObject().getAsJsonArray("comments");
                for (JsonElement c : comments) {
                    if (str(c.getAsJsonObject(), "comment_id").equals(id)) {
                        JsonObject reply = new JsonObject();
                        reply.addProperty("comment_id", id + "-" + r.data.next("reply"));
                        reply.addProperty("nick_name", str(u, "pet_name"));
                        reply.addProperty("content", content);
                        reply.addProperty("comment_time", LocalDateTime.now().format(TIME));
                        comments.add(reply);
                        return new JsonArray();
                    }
                }
            }
            throw new ApiError("没有这条评论");
        });
    }

    /**
     * Referring a customer to partner brands ("refer_brands", by category). A clerk's earlier
     * referral of the visitor comes first as "我的历史"; a referral marks the visitor referred.
     */
    static void registerRefer(StubServer s) {
        s.post("/device/DevRefer/getBrands", r -> {
            JsonObject u = r.user();
            JsonObject v = r.data.get("visits", "visitor_id", r.require("vid"), "没有这个客户");
            JsonArray out = new JsonArray();
            JsonObject history = null;
            for (JsonElement e : r.data.list("refers")) {
                JsonObject ref = e.getAsJsonObject();
                if (str(ref, "uid").equals(str(u, "uuid")) && str(ref, "vid").equals(str(v, "visitor_id"))) {
                    history = ref;
                }
            }
            if (history != null) {
                JsonObject mine = new JsonObject();
                mine.addProperty("type_id", 0);
                mine.addProperty("type_name", "我的历史");
                JsonArray brands = new JsonArray();
                for (String id : str(history, "brandids").split(",")) {
                    brands.add(brand(r, id));
                }
                mine.add("brands", brands);
                mine.addProperty("amount", brands.size());
                out.add(mine);
            }
            for (JsonElement e : r.data.list("refer_brands")) {
                out.add(e.getAsJsonObject().deepCopy());
            }
            return out;
        });
        s.post("/device/DevRefer/setReferMsg", r -> {
            JsonObject u = r.user();
            JsonObject v = r.data.get("visits", "visitor_id", r.require("vid"), "没有这个客户");
            String ids = r.require("brandids");
            r.require("vname");
            if (r.str("vphone").isEmpty() && r.str("vwx").isEmpty()) {
                throw new ApiError("电话或微信不能为空");
            }
            JsonObject ref = new JsonObject();
            for (String k : new String[]{"vid", "brandids", "vname", "vphone", "vwx", "vbuild", "vdesc"}) {
                ref.addProperty(k, r.str(k));
            }
            ref.addProperty("uid", str(u, "uuid"));
            ref.addProperty("time", LocalDateTime.now().format(TIME));
            r.data.list("refers").add(ref);
            v.addProperty("referred", "1");
            JsonObject res = new JsonObject();
            res.addProperty("msg", "转介成功，共" + ids.split(",").length + "个品牌");
            return StubServer.Reply.result(res);
        });
    }

    private static JsonObject brand(Request r, String id) {
        for (JsonElement e : r.data.list("refer_brands")) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("brands")) {
                if (str(b.getAsJsonObject(), "brand_id").equals(id)) {
                    return b.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new ApiError("没有这个品牌");
    }

    /**
     * The timeline of the customer a visit belongs to: each marked visit (info_type 1), each deal
     * (2) and each grab (3), up to the given day when one is given; number is the visits to the
     * store, total all visits.
     */
    private static JsonObject timeline(Request r, String until) {
        JsonObject me = r.user();
        JsonObject visit = findVisit(r);
        JsonArray marks = new JsonArray();
        JsonArray deals = new JsonArray();
        JsonArray robs = new JsonArray();
        int number = 0;
        int total = 0;
        for (JsonElement e : r.data.list("visits")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "visitor_id").equals(str(visit, "visitor_id"))) {
                continue;
            }
            total++;
            if (str(v, "store_id").equals(str(visit, "store_id"))) {
                number++;
            }
            if (!until.isEmpty() && str(v, "record_time").compareTo(until) > 0 || !str(v, "type").equals("1")) {
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("info_type", "1");
            for (String k : new String[]{"record_id", "record_time", "store_id", "store_name", "user_name", "tag_type"}) {
                m.addProperty(k, str(v, k));
            }
            if (!str(v, "usertype").equals("2")) {
                m.addProperty("uid", str(v, "uuid"));
            }
            m.addProperty("type_name", typeName(r, str(v, "usertype")));
            m.addProperty("baobei", str(v, "reported").equals("1") ? "1" : "0");
            m.addProperty("phone_type", str(v, "phone").isEmpty() ? "0" : "1");
            m.addProperty("wechat_type", str(v, "wechat").isEmpty() ? "0" : "1");
            m.addProperty("relation_type", str(v, "relation_of").isEmpty() ? "0" : "1");
            m.addProperty("only_unique", str(v, "record_id"));
            m.addProperty("self_record_id", str(v, "record_id"));
            m.addProperty("db_set", str(v, "uuid").equals(str(me, "uuid")) ? "1" : "0");
            marks.add(m);
            if (v.has("deals")) {
                for (JsonElement d : v.getAsJsonArray("deals")) {
                    JsonObject deal = d.getAsJsonObject().deepCopy();
                    deal.addProperty("info_type", "2");
                    deal.addProperty("uid", str(v, "uuid"));
                    deal.addProperty("store_name", str(v, "store_name"));
                    deal.addProperty("user_name", str(v, "user_name"));
                    deal.addProperty("type_name", typeName(r, str(v, "usertype")));
                    deals.add(deal);
                }
            }
            if (v.has("robs")) {
                for (JsonElement d : v.getAsJsonArray("robs")) {
                    JsonObject rob = d.getAsJsonObject().deepCopy();
                    rob.addProperty("info_type", "3");
                    rob.addProperty("uid", str(v, "uuid"));
                    rob.addProperty("record_time", str(rob, "rob_time"));
                    robs.add(rob);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("number", String.valueOf(number));
        d.addProperty("total", String.valueOf(total));
        d.add("dealInfo", marks);
        d.add("orderInfo", deals);
        d.add("robInfo", robs);
        return d;
    }

    /** The earliest and the latest record_time of these visits ("" for none). */
    private static String[] span(java.util.List<JsonObject> visits) {
        String first = "";
        String last = "";
        for (JsonObject v : visits) {
            String t = str(v, "record_time");
            if (first.isEmpty() || t.compareTo(first) < 0) {
                first = t;
            }
            if (t.compareTo(last) > 0) {
                last = t;
            }
        }
        return new String[]{first, last};
    }

    static String typeName(Request r, String typeId) {
        return str(r.data.find("customer_types", "type_id", typeId), "name");
    }

    static String labelName(Request r, String typeDetail) {
        for (JsonElement e : r.data.list("customer_types")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("label")) {
                if (str(l.getAsJsonObject(), "type_detail").equals(typeDetail)) {
                    return str(l.getAsJsonObject(), "type_detail_name");
                }
            }
        }
        return "";
    }

    /**
     * The marking of a visit (a new walk-in when record_id is empty): the customer's data, type and
     * answers are written on it, and the clerk who sent it becomes its owner. The first marking of a
     * customer visit earns the store's marking reward, which the answer's data carries.
     */
    private static Object submitMark(Request r) {
        JsonObject u = r.user();
        String usertype = r.require("usertype");
        JsonObject visit = r.str("record_id").isEmpty() ? newVisit(r, u) : findVisit(r);
        boolean first = !str(visit, "type").equals("1");
        for (String k : new String[]{"name", "sex", "phone", "wechat", "birthday", "design_scheme", "plantime",
                "build_info", "turnover", "type_detail", "tag_type", "customer_id", "activity_type"}) {
            visit.addProperty(k, r.str(k));
        }
        if (!r.str("image").isEmpty() && r.str("image").length() < 300) {
            visit.addProperty("visitor_head_img", r.str("image"));
        }
        visit.addProperty("fistname", "");
        visit.addProperty("usertype", usertype);
        visit.addProperty("reported", r.str("baobei"));
        visit.addProperty("type", "1");
        visit.addProperty("uuid", str(u, "uuid"));
        visit.addProperty("user_name", str(u, "pet_name"));
        visit.addProperty("mark_time", LocalDateTime.now().format(TIME));
        if (!visit.has("tracktype")) {
            visit.addProperty("tracktype", "1");
        }
        JsonArray answers = new JsonArray();
        String content = r.str("markcontent");
        if (!content.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) {
                answers.add(e);
            }
        }
        visit.add("answers", answers);
        String rel = r.str("relationid");
        if (rel.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(rel).getAsJsonArray()) {
                JsonObject other = r.data.find("visits", "record_id", str(e.getAsJsonObject(), "relation_recordid"));
                if (other != null) {
                    other.addProperty("relation_of", str(visit, "record_id"));
                    other.addProperty("type", "1");
                }
            }
        }
        // A visitor marked as staff is on the store's employee list (usertype 2), a rival on its
        // blacklist (3), added by the clerk who marked it.
        JsonObject listed = r.data.find("mine_name_lists", "record_id", str(visit, "record_id"));
        if (listed != null) {
            r.data.list("mine_name_lists").remove(listed);
        }
        if (usertype.equals("2") || usertype.equals("6")) {
            JsonObject n = new JsonObject();
            n.addProperty("store_id", str(visit, "store_id"));
            n.addProperty("usertype", usertype.equals("2") ? "2" : "3");
            n.addProperty("record_id", str(visit, "record_id"));
            n.addProperty("record_time", str(visit, "record_time"));
            n.addProperty("store_name", str(visit, "store_name"));
            n.addProperty("type_detail_name", typeName(r, usertype));
            n.addProperty("type_name", usertype.equals("2") ? "员工名单" : "黑名单");
            n.addProperty("user_name", str(u, "pet_name"));
            n.addProperty("uuid", str(u, "uuid"));
            n.addProperty("visitor_head_img", str(visit, "visitor_head_img"));
            r.data.list("mine_name_lists").add(n);
        }
        JsonObject rob = r.data.find("rob_customers", "customer_id", r.str("customer_id"));
        if (rob != null && str(rob, "rob_uid").equals(str(u, "uuid"))) {
            rob.addProperty("perfected", "1");
        }
        JsonObject result = new JsonObject();
        result.addProperty("msg", "打标成功");
        String reward = first && usertype.equals("1") && !r.str("record_id").isEmpty() && r.data.root.has("marking_reward")
                ? r.data.root.get("marking_reward").getAsString() : "0";
        result.addProperty("data", reward);
        return StubServer.Reply.result(result);
    }

    private static JsonObject newVisit(Request r, JsonObject u) {
        JsonObject v = new JsonObject();
        long n = r.data.next("visit");
        v.addProperty("record_id", "r" + n);
        v.addProperty("visitor_id", "v" + n);
        v.addProperty("store_id", str(u, "store_id"));
        v.addProperty("store_name", str(u, "store_name"));
        v.addProperty("record_time", LocalDateTime.now().format(TIME));
        v.addProperty("visitor_head_img", "");
        v.addProperty("type", "0");
        v.addProperty("baobei", "0");
        r.data.list("visits").add(v);
        return v;
    }

    private static JsonArray visitRef(JsonObject visit, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("record_id", str(visit, "record_id"));
        o.addProperty("visitor_id", str(visit, "visitor_id"));
        o.addProperty("type", type);
        JsonArray out = new JsonArray();
        out.add(o);
        return out;
    }

    /** The visit the call names by record_id (or, without one, by visitor_id). */
    static JsonObject findVisit(Request r) {
        String id = r.str("record_id");
        if (id.isEmpty()) {
            return r.data.get("visits", "visitor_id", r.require("visitor_id"), "没有这个客户");
        }
        return r.data.get("visits", "record_id", id, "没有这条进店记录");
    }

    /** The logged-in user, by token, or by the uid sent when the call carries no token. */
    static JsonObject userByUid(Request r) {
        if (!r.str("access_token").isEmpty()) {
            return r.user();
        }
        return r.data.get("users", "uuid", r.require("uid"), "没有这个用户");
    }

    static JsonObject answer(JsonObject visit, String markid) {
        if (visit == null || !visit.has("answers")) {
            return null;
        }
        for (JsonElement e : visit.getAsJsonArray("answers")) {
            if (str(e.getAsJsonObject(), "markid").equals(markid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
