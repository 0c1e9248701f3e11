package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.meldazo.serverstub.StubServer.Reply.msg;
import static com.meldazo.serverstub.Data.str;
import static com.meldazo.serverstub.Data.now;

/**
 * Part of the server stand-in: the endpoints of the return and fast-order area. Returns
 * ("returns") are made from an order and reviewed by the store manager; fast orders
 * ("fast_orders") are drafted, submitted for review and approved or rejected. checktype: "1"
 * waiting for review, "2" rejected, "3" approved ("0": a fast-order draft not yet submitted).
 */
final class ReturnRoutes {
    /** The separator the app puts after every picture of a "paymentpaper" field. */
    private static final String PIC_END = "#0123456789#";

    private ReturnRoutes() {
    }

    static void register(StubServer s) {
        // A return form for an order: the order's customer and goods, and a new return number.
        s.post("/device/DevStock/returnGoods", r -> {
            r.user();
            JsonObject order = order(r, r.require("ordernum"));
            JsonObject head = head(order);
            head.addProperty("returnnum", "TH" + (1000 + r.data.next("return")));
            JsonObject data = new JsonObject();
            data.add("order", head);
            data.add("goods", order.getAsJsonArray("goods").deepCopy());
            return data;
        });

        s.post("/device/DevOrder/getStoreInfo", r -> {
            r.user();
            return r.data.list("stores");
        });

        s.post("/device/DevStock/submitReturnAudit", r -> {
            JsonObject u = r.user();
            String returnnum = r.require("returnnum");
            if (r.data.find("returns", "returnnum", returnnum) != null) {
                throw new ApiError(1, "该退货单已提交");
            }
            JsonObject order = order(r, r.require("ordernum"));
            JsonObject rec = head(order);
            for (String k : new String[]{"returntype", "returnreason", "totalsum", "return_penalty", "road_money",
                    "damages_money", "real_payment", "order_recudesum"}) {
                rec.addProperty(k, k.equals("returntype") || k.equals("totalsum") ? r.require(k) : r.str(k));
            }
            rec.addProperty("returnnum", returnnum);
            rec.addProperty("uid", u.get("uuid").getAsString());
            rec.addProperty("store_id", u.get("store_id").getAsString());
            rec.addProperty("checktype", "1");
            rec.addProperty("systemtime", now());
            rec.add("goods", returnedGoods(order.getAsJsonArray("goods"), r.require("goodsinfo")));
            JsonArray images = new JsonArray();
            for (String url : pictures(r, r.str("paymentpaper"), "return/" + returnnum)) {
                JsonObject i = new JsonObject();
                i.addProperty("paymentpaper", url);
                images.add(i);
            }
            rec.add("image", images);
            r.data.list("returns").add(rec);
            return msg("提交成功，等待店长审核");
        });

        // checktype "1" lists the returns waiting for review, "2" the reviewed ones.
        s.post("/device/DevStock/checkReturnInfo", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject rec : visible(r.data.list("returns"), u, r.require("checktype"))) {
                if (matches(rec, r.str("search"), "returnnum", "ordernum", "custorname", "custorphone")) {
                    out.add(without(rec, "goods", "image"));
                }
            }
            return Data.page(out, r.page(), 10);
        });

        s.post("/device/DevStock/ReturnOrderDetail", r -> {
            r.user();
            JsonObject rec = r.data.get("returns", "returnnum", r.require("returnnum"), "退货单不存在");
            JsonObject data = new JsonObject();
            data.add("order", without(rec, "goods", "image"));
            data.add("goods", rec.get("goods").deepCopy());
            data.add("image", rec.get("image").deepCopy());
            return data;
        });

        s.post("/device/DevStock/ReturnOrderPass", r -> {
            JsonObject rec = review(r, "returns", "returnnum", "退货单不存在");
            rec.addProperty("checktype", r.str("checktype"));
            return msg(r.str("checktype").equals("3") ? "审核通过" : "已驳回");
        });

        // The reviewed returns of one order, newest first.
        s.post("/device/DevStock/HistoryReturnOrder", r -> {
            r.user();
            String ordernum = r.require("ordernum");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("returns")) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.get("ordernum").getAsString().equals(ordernum) && !str(rec, "checktype").equals("1")) {
                    out.add(without(rec, "goods", "image"));
                }
            }
            return newestFirst(out);
        });

        // A new fast-order draft: its number and the clerk who writes it.
        s.post("/device/DevOrder/fastCreatOrder", r -> {
            JsonObject u = r.user();
            r.require("uid");
            JsonObject rec = new JsonObject();
            rec.addProperty("ordernum", "KS" + (20100 + r.data.next("fast_order")));
            rec.addProperty("checktype", "0");
            rec.addProperty("uid", u.get("uuid").getAsString());
            rec.addProperty("store_id", u.get("store_id").getAsString());
            rec.addProperty("store_name", str(u, "store_name"));
            rec.addProperty("user_name", str(u, "pet_name"));
            rec.addProperty("user_phone", str(u, "phone_number"));
            rec.addProperty("visitor_id", r.str("visitor_id"));
            rec.add("image", new JsonArray());
            r.data.list("fast_orders").add(rec);
            JsonObject data = new JsonObject();
            data.add("ordernum", rec.get("ordernum"));
            data.add("user_name", rec.get("user_name"));
            return data;
        });

        s.post("/device/DevOrder/fastSubmitAudit", r -> {
            r.user();
            JsonObject rec = r.data.get("fast_orders", "ordernum", r.require("ordernum"), "订单不存在");
            for (String k : new String[]{"custorname", "custorphone", "ordertype"}) {
                rec.addProperty(k, r.require(k));
            }
            for (String k : new String[]{"contractnum", "address", "recudesum", "remark", "fission_id", "activity_type"}) {
                rec.addProperty(k, r.str(k));
            }
            rec.addProperty("systemtime", now());
            if (str(rec, "start_time").isEmpty()) {
                rec.addProperty("start_time", rec.get("systemtime").getAsString());
            }
            rec.addProperty("checktype", "1");
            int submits = rec.has("submits") ? rec.get("submits").getAsInt() + 1 : 1;
            rec.addProperty("submits", submits);
            JsonArray images = new JsonArray();
            for (String url : pictures(r, r.str("paymentpaper"), "fast/" + rec.get("ordernum").getAsString())) {
                JsonObject i = new JsonObject();
                i.addProperty("order_img", url);
                i.addProperty("order_img_cloud", "");
                images.add(i);
            }
            rec.add("image", images);
            JsonObject result = new JsonObject();
            result.addProperty("msg", "提交成功");
            // "1": a first submission, which earns the sharing reward; "2": sent again.
            result.addProperty("type", submits == 1 ? "1" : "2");
            return StubServer.Reply.result(result);
        });

        // checktype "1" lists the fast orders waiting for review, "2" the reviewed ones.
        s.post("/device/DevOrder/fastCheckOrderInfo", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject rec : visible(r.data.list("fast_orders"), u, r.require("checktype"))) {
                if (matches(rec, r.str("search"), "ordernum", "custorname", "custorphone")) {
                    out.add(without(rec, "image"));
                }
            }
            return Data.page(out, r.page(), 10);
        });

        s.post("/device/DevOrder/fastOrderDetail", r -> {
            r.user();
            JsonObject rec = r.data.get("fast_orders", "ordernum", r.require("ordernum"), "订单不存在");
            JsonObject data = new JsonObject();
            data.add("order", without(rec, "image"));
            data.add("image", rec.get("image").deepCopy());
            return data;
        });

        s.post("/device/DevOrder/fastOrderPass", r -> {
            JsonObject rec = review(r, "fast_orders", "ordernum", "订单不存在");
            rec.addProperty("checktype", r.str("checktype"));
            return msg(r.str("checktype").equals("3") ? "审核通过" : "已驳回");
        });
    }

    /** The order (as the order area keeps it: "order" head and "goods") with this number. */
    private static JsonObject order(Request r, String ordernum) {
        JsonObject o = r.data.find("orders", "ordernum", ordernum);
        if (o == null) {
            throw new ApiError(1, "订单不存在");
        }
        return o;
    }

    /** The order's head (customer, clerk, store, sums) with its number and id. */
    private static JsonObject head(JsonObject order) {
        JsonObject head = order.getAsJsonObject("order").deepCopy();
        head.add("ordernum", order.get("ordernum"));
        head.add("orderid", order.get("orderid"));
        return head;
    }

    /**
     * The record waiting for review that the call names, after checking that the caller is the
     * store's manager and that the decision is "2" (reject) or "3" (approve).
     */
    private static JsonObject review(Request r, String list, String key, String missing) {
        JsonObject u = r.user();
        String decision = r.require("checktype");
        JsonObject rec = r.data.get(list, key, r.require(key), missing);
        if (!str(u, "type").equals("1") || !str(u, "store_id").equals(str(rec, "store_id"))) {
            throw new ApiError(1, "只有店长可以审核");
        }
        if (!decision.equals("2") && !decision.equals("3")) {
            throw new ApiError(1, "审核状态错误");
        }
        if (!str(rec, "checktype").equals("1")) {
            throw new ApiError(1, "该单据已审核");
        }
        rec.addProperty("auditor", r.require("auditor"));
        return rec;
    }

    /**
     * The goods of the order that the app's goodsinfo names ({goodsid, goodsnum, goodsnote}),
     * each with the number returned as its num; more than was ordered gets the error answer.
     */
    private static JsonArray returnedGoods(JsonArray ordered, String goodsinfo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(goodsinfo).getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            JsonObject line = null;
            for (JsonElement o : ordered) {
                if (str(o.getAsJsonObject(), "goods_id").equals(str(g, "goodsid"))) {
                    line = o.getAsJsonObject().deepCopy();
                }
            }
            if (line == null) {
                throw new ApiError(1, "请选择退货商品");
            }
            double num = Double.parseDouble(str(g, "goodsnum"));
            if (num <= 0 || num > Double.parseDouble(str(line, "num"))) {
                throw new ApiError(1, "退货数量不能超过订单数量");
            }
            line.addProperty("num", str(g, "goodsnum"));
            line.addProperty("goodsnote", str(g, "goodsnote"));
            out.add(line);
        }
        return out;
    }

    /**
     * The pictures of a "paymentpaper" field: web addresses stay, Base64 pictures are kept as an
     * upload address on this server.
     */
    private static java.util.List<String> pictures(Request r, String paper, String name) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String p : paper.split(PIC_END)) {
            if (!p.trim().isEmpty()) {
                out.add(r.picture(name + "-" + (out.size() + 1) + ".jpg", p));
            }
        }
        return out;
    }

    /**
     * The records the user may see (a manager the store's, a clerk their own), waiting for review
     * ("1") or reviewed ("2"), newest first.
     */
    private static java.util.List<JsonObject> visible(JsonArray all, JsonObject u, String checktype) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        boolean manager = str(u, "type").equals("1");
        for (JsonElement e : newestFirst(all)) {
            JsonObject rec = e.getAsJsonObject();
            String c = str(rec, "checktype");
            boolean mine = manager ? str(rec, "store_id").equals(str(u, "store_id"))
                    : str(rec, "uid").equals(str(u, "uuid"));
            if (mine && (checktype.equals("1") ? c.equals("1") : c.equals("2") || c.equals("3"))) {
                out.add(rec);
            }
        }
        return out;
    }

    private static JsonArray newestFirst(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(list.get(i));
        }
        return out;
    }

    private static boolean matches(JsonObject rec, String search, String... fields) {
        if (search.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (str(rec, f).contains(search.trim())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject without(JsonObject rec, String... keys) {
        JsonObject out = rec.deepCopy();
        for (String k : keys) {
            out.remove(k);
        }
        return out;
    }
}
