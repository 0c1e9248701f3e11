/*
 * Registers the order-area POST handlers. record loads an order by ordernum, or creates a new
 * draft when the number is new. fill copies the form's head fields and its goods, looked up in
 * stock_goods, into that record. submitAudit moves the order to review with a new unique_only, and
 * orderPass accepts a decision only when the same unique_only is sent back. find, record and the
 * lists use visible, so a manager (type "1") sees the store's orders and anyone else sees only
 * their own. booked counts the goods of orders that are waiting or approved against the stock.
 */
package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.meldazo.serverstub.Data.str;
import static com.meldazo.serverstub.Data.money;
import static com.meldazo.serverstub.Data.now;

/**
 * Part of the server stand-in: the endpoints of the order area. An order ("orders") is a record
 * with its review state (checktype "0" a saved draft, "1" waiting for review, "2" rejected, "3"
 * approved), its owner (uid, store_id), the order head the screens show ("order"), its goods,
 * voucher pictures ("image"), payments ("vouchers") and amount changes ("changes"). Goods come
 * from the stock list ("stock_brands", "stock_goods"); what orders book is counted against it.
 */
final class OrderRoutes {
    private static final String PIC_END = "#0123456789#";
    /** The order head fields a save or a submission takes from the form as sent. */
    private static final String[] FORM = {"custorname", "custorphone", "custorwechat", "expectgoods", "totalsum",
            "recudesum", "contractnum", "address", "addressdetail", "province", "city", "area", "rate",
            "visitor_id", "wx_recommend", "wx_refer", "fission_id", "activity_type", "product_type", "sub_type",
            "discount_money"};

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        s.post("/device/DevOrder/searchPhone", r -> {
            r.user();
            JsonObject c = r.data.get("order_customers", "phone_number", r.require("phone"), "未查询到该客户");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "pet_name", "phone_number"}) {
                out.addProperty(k, str(c, k));
            }
            return out;
        });

        // The pending counts of the tab: "1"-"4" orders by type, "5" returns, "6" fast orders.
        s.post("/device/DevOrder/getOrderNum", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (int t = 1; t <= 6; t++) {
                int n = 0;
                String list = t == 5 ? "returns" : t == 6 ? "fast_orders" : "orders";
                for (JsonElement e : r.data.list(list)) {
                    JsonObject rec = e.getAsJsonObject();
                    if (visible(u, rec) && str(rec, "checktype").equals("1") && (t > 4 || type(rec).equals(t + ""))) {
                        n++;
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("ordertype", t + "");
                c.addProperty("checks", n + "");
                out.add(c);
            }
            return out;
        });

        // A new order: the next order number, the clerk and the customer the visitor id names, one
        // found by phone (order_customers) or a visitor of the marking area (visits).
        s.post("/device/DevOrder/creatOrder", r -> {
            JsonObject u = r.user();
            JsonObject c = r.data.find("order_customers", "id", r.str("visitor_id"));
            if (c == null) {
                c = r.data.find("visits", "visitor_id", r.str("visitor_id"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("ordernum", String.format(Locale.US, "DD%04d", r.data.next("order")));
            JsonObject m = CloudRoutes.membership(r);
            info.addProperty("store_id", str(m, "store_id"));
            info.addProperty("store_name", str(m, "store_name"));
            info.addProperty("user_name", str(u, "pet_name"));
            info.addProperty("phone_number", str(u, "phone_number"));
            for (String k : new String[]{"fistname", "name", "phone", "wechat", "build_info", "wx_recommend", "wx_refer"}) {
                info.addProperty(k, c == null ? "" : str(c, k));
            }
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("brand", r.data.list("stock_brands").deepCopy());
            return data;
        });

        s.post("/device/DevOrder/addGoods", r -> {
            r.user();
            String brand = r.require("brandid");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("stock_goods")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "brand_id").equals(brand)) {
                    out.add(stock(r.data, g));
                }
            }
            return out;
        });

        s.post("/device/DevOrder/getBaveInfo", r -> {
            JsonObject u = r.user();
            JsonObject rec = record(r, u);
            if (!str(rec, "checktype").equals("0")) {
                throw new ApiError(1, "该单据已提交审核，不能保存为草稿");
            }
            fill(r, rec);
            rec.getAsJsonObject("order").addProperty("thispayment", (int) num(r.str("alreadypayment")));
            rec.getAsJsonObject("order").addProperty("tailpayment", r.str("tailpayment"));
            rec.addProperty("systemtime", now());
            return StubServer.Reply.result(msg("保存成功"));
        });

        s.post("/device/DevOrder/getSaveRecord", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject rec : newestFirst(r.data.list("orders"))) {
                if (str(rec, "checktype").equals("0") && str(rec, "uid").equals(str(u, "uuid"))) {
                    out.add(row(rec, "custorname", "custorphone", "ordertype"));
                }
            }
            return out;
        });

        s.post("/device/DevOrder/getSaveInfomation", r -> {
            JsonObject rec = find(r, r.user());
            if (!str(rec, "checktype").equals("0")) {
                throw new ApiError(1, "草稿不存在");
            }
            JsonObject data = detail(r.data, rec);
            data.remove("image");
            return data;
        });

        // Submitting for review: a new order, a draft, a rejected order sent again, or an approved
        // one converted to a later order type. Each submission gets a new unique_only.
        s.post("/device/DevOrder/submitAudit", r -> {
            JsonObject u = r.user();
            String type = r.require("ordertype");
            if (!type.matches("[1-4]")) {
                throw new ApiError(1, "单据类型错误");
            }
            r.require("custorname");
            JsonObject rec = record(r, u);
            String state = str(rec, "checktype");
            if (state.equals("1")) {
                throw new ApiError(1, "该单据正在审核中，请勿重复提交");
            }
            if (state.equals("3") && type.compareTo(type(rec)) < 0) {
                throw new ApiError(1, "不能转为更低的单据类型");
            }
            if (JsonParser.parseString(r.str("goodsinfo").isEmpty() ? "[]" : r.str("goodsinfo")).getAsJsonArray().size() == 0) {
                throw new ApiError(1, "请添加商品");
            }
            fill(r, rec);
            JsonObject o = rec.getAsJsonObject("order");
            double paid = num(r.str("alreadypayment"));
            o.addProperty("alreadypayment", money(num(str(o, "alreadypayment")) + paid));
            o.addProperty("tailpayment", money(num(r.str("tailpayment"))));
            o.addProperty("unique_only", "U" + (100 + r.data.next("order_submit")));
            List<String> pics = pictures(r, r.str("paymentpaper"), str(rec, "ordernum"));
            if (paid > 0 || !pics.isEmpty()) {
                JsonObject v = new JsonObject();
                v.addProperty("systime", now());
                v.addProperty("ordertype", type);
                v.addProperty("type", "1");
                v.addProperty("alreadypayment", money(paid));
                JsonArray urls = new JsonArray();
                for (String p : pics) {
                    urls.add(p);
                    JsonObject img = new JsonObject();
                    img.addProperty("paymentpaper", p);
                    rec.getAsJsonArray("image").add(img);
                }
                v.add("paymentpaper", urls);
                rec.getAsJsonArray("vouchers").add(v);
            }
            int submits = rec.has("submits") ? rec.get("submits").getAsInt() + 1 : 1;
            rec.addProperty("submits", submits);
            rec.addProperty("checktype", "1");
            if (str(rec, "start_time").isEmpty()) {
                rec.addProperty("start_time", now());
            }
            rec.addProperty("systemtime", now());
            // "1": a first submission, which earns the sharing reward; "2": sent again.
            JsonObject res = msg("提交成功");
            res.addProperty("type", submits == 1 ? "1" : "2");
            return StubServer.Reply.result(res);
        });

        // The store manager's decision on an order waiting for review: "3" approve, "2" reject.
        s.post("/device/DevOrder/orderPass", r -> {
            JsonObject u = r.user();
            String decision = r.require("checktype");
            JsonObject rec = find(r, u);
            if (!str(u, "type").equals("1") || !str(u, "uuid").equals(r.str("auditor"))) {
                throw new ApiError(1, "只有店长可以审核");
            }
            if (!decision.equals("2") && !decision.equals("3")) {
                throw new ApiError(1, "审核状态错误");
            }
            if (!str(rec, "checktype").equals("1")) {
                throw new ApiError(1, "该单据已审核");
            }
            if (!str(rec.getAsJsonObject("order"), "unique_only").equals(r.str("unique_only"))) {
                throw new ApiError(1, "单据已重新提交，请刷新后再审核");
            }
            rec.addProperty("checktype", decision);
            rec.addProperty("auditor", str(u, "uuid"));
            return StubServer.Reply.result(msg(decision.equals("3") ? "审核通过" : "已驳回"));
        });

        // An order list: one order type, waiting for review ("1") or reviewed ("2": rejected or
        // approved), searched by number, customer name or phone, 10 a page.
        s.post("/device/DevOrder/checkOrderInfo", r -> {
            JsonObject u = r.user();
            String type = r.require("ordertype");
            boolean waiting = r.str("checktype").equals("1");
            String search = r.str("search");
            JsonArray all = new JsonArray();
            for (JsonObject rec : newestFirst(r.data.list("orders"))) {
                String c = str(rec, "checktype");
                JsonObject o = rec.getAsJsonObject("order");
                if (visible(u, rec) && type(rec).equals(type) && (waiting ? c.equals("1") : c.equals("2") || c.equals("3"))
                        && (str(rec, "ordernum").contains(search) || str(o, "custorname").contains(search)
                        || str(o, "custorphone").contains(search))) {
                    JsonObject d = row(rec, "custorname", "custorphone", "store_name", "user_name");
                    d.addProperty("checktype", c);
                    d.addProperty("start_time", str(rec, "start_time"));
                    all.add(d);
                }
            }
            return Data.page(all, r.page(), 10);
        });

        s.post("/device/DevOrder/orderDetail", r -> detail(r.data, find(r, r.user())));

        s.post("/device/DevOrder/getOrderAward", r -> {
            r.user();
            return r.data.root.get("order_award").getAsString();
        });

        s.post("/device/DevOrder/getHistoryProof", r -> {
            JsonObject rec = find(r, r.user());
            JsonArray out = new JsonArray();
            for (JsonObject v : newestFirst(rec.getAsJsonArray("vouchers"))) {
                out.add(v);
            }
            return out;
        });

        // The manager's change of an approved order's amounts; each change is kept with its
        // values before and after.
        s.post("/device/DevOrder/changeOrderSales", r -> {
            JsonObject u = r.user();
            JsonObject rec = r.data.get("orders", "ordernum", r.require("ordernum"), "订单不存在");
            if (!str(rec, "checktype").equals("3")) {
                throw new ApiError(1, "只有审核通过的单据可以修改金额");
            }
            JsonObject o = rec.getAsJsonObject("order");
            JsonObject ch = new JsonObject();
            ch.addProperty("change_name", str(u, "pet_name"));
            ch.addProperty("change_user_type", str(u, "type"));
            ch.addProperty("time", now());
            for (String k : new String[]{"discount_money", "recudesum", "alreadypayment", "tailpayment"}) {
                ch.addProperty(k + "_before", str(o, k));
                String after = money(num(r.require(k)));
                ch.addProperty(k + "_after", after);
                o.addProperty(k, after);
            }
            rec.getAsJsonArray("changes").add(ch);
            return StubServer.Reply.result(msg("修改成功"));
        });

        s.post("/device/DevOrder/changeOrderInfo", r -> {
            r.user();
            JsonObject rec = r.data.get("orders", "ordernum", r.require("ordernum"), "订单不存在");
            JsonArray out = new JsonArray();
            for (JsonObject c : newestFirst(rec.getAsJsonArray("changes"))) {
                out.add(c);
            }
            return out;
        });

        // A coupon of an activity, by the id its QR code carries.
        s.post("/device/DevOrder/getLdx", r -> {
            r.user();
            return r.data.get("order_coupons", "id", r.require("fission_id"), "优惠券不存在").deepCopy();
        });

        s.post("/device/DevStock/getStockFind", r -> {
            r.user();
            return r.data.list("stock_brands");
        });

        // The orders that book a goods item: waiting for review or approved.
        s.post("/device/DevStock/getStockOrderGoods", r -> {
            r.user();
            String id = r.require("goodid");
            JsonArray out = new JsonArray();
            for (JsonObject rec : newestFirst(r.data.list("orders"))) {
                int n = booked(rec, id);
                if (n > 0) {
                    JsonObject d = row(rec, "expectgoods", "store_name", "user_name");
                    d.addProperty("goodsnum", n + "");
                    out.add(d);
                }
            }
            return out;
        });
    }

    /** The record the call names by ordernum, made as a new draft when the number is new. */
    private static JsonObject record(Request r, JsonObject u) {
        String ordernum = r.require("ordernum");
        JsonObject rec = r.data.find("orders", "ordernum", ordernum);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("ordernum", ordernum);
            rec.addProperty("orderid", ordernum.substring(2));
            rec.addProperty("checktype", "0");
            rec.addProperty("uid", str(u, "uuid"));
            rec.addProperty("store_id", str(u, "store_id"));
            JsonObject o = new JsonObject();
            o.addProperty("store_name", str(u, "store_name"));
            o.addProperty("user_name", str(u, "pet_name"));
            o.addProperty("user_phone", str(u, "phone_number"));
            o.addProperty("alreadypayment", "0.00");
            o.addProperty("unique_only", "");
            rec.add("order", o);
            for (String k : new String[]{"goods", "image", "vouchers", "changes"}) {
                rec.add(k, new JsonArray());
            }
            r.data.list("orders").add(rec);
        } else if (!visible(u, rec)) {
            throw new ApiError(1, "订单不存在");
        }
        return rec;
    }

    /** The order the call names by orderid or ordernum, if the user may see it. */
    private static JsonObject find(Request r, JsonObject u) {
        JsonObject rec = r.data.find("orders", "ordernum", r.str("ordernum"));
        if (rec == null) {
            rec = r.data.find("orders", "orderid", r.str("orderid"));
        }
        if (rec == null || !visible(u, rec)) {
            throw new ApiError(1, "订单不存在");
        }
        return rec;
    }

    /** Takes the form's head fields and goods into the record. */
    private static void fill(Request r, JsonObject rec) {
        JsonObject o = rec.getAsJsonObject("order");
        for (String k : FORM) {
            o.addProperty(k, r.str(k));
        }
        o.addProperty("ordertype", r.require("ordertype"));
        JsonArray goods = new JsonArray();
        String info = r.str("goodsinfo");
        for (JsonElement e : JsonParser.parseString(info.isEmpty() ? "[]" : info).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject g = r.data.get("stock_goods", "goods_id", str(in, "goodsid"), "商品不存在");
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", str(g, "goods_id"));
            line.addProperty("brandid", str(g, "brand_id"));
            line.addProperty("goodsBrand", str(r.data.find("stock_brands", "brand_id", str(g, "brand_id")), "brand_name"));
            for (String k : new String[]{"goods_name", "goods_style", "goods_code", "goods_model", "good_category",
                    "good_land", "good_pic", "retail_price", "special", "special_price"}) {
                line.addProperty(k, str(g, k));
            }
            line.addProperty("num", str(in, "goodsnum"));
            line.addProperty("discount", str(in, "goodsdiscount"));
            line.addProperty("discountPrice", str(in, "discountprice"));
            line.addProperty("remark", str(in, "goodsnote"));
            for (String k : new String[]{"goods_location", "good_type", "good_grade"}) {
                line.addProperty(k, str(in, k));
            }
            goods.add(line);
        }
        rec.add("goods", goods);
    }

    /** The answer of an order's detail: its head with number, type and amounts, brands, goods, pictures. */
    private static JsonObject detail(Data d, JsonObject rec) {
        JsonObject o = rec.getAsJsonObject("order").deepCopy();
        o.addProperty("orderid", str(rec, "orderid"));
        o.addProperty("ordernum", str(rec, "ordernum"));
        JsonObject data = new JsonObject();
        data.add("order", o);
        data.add("brand", d.list("stock_brands").deepCopy());
        data.add("goods", rec.get("goods").deepCopy());
        data.add("image", rec.get("image").deepCopy());
        return data;
    }

    /** A list row of an order: its number, id, time and the head fields named. */
    private static JsonObject row(JsonObject rec, String... keys) {
        JsonObject d = new JsonObject();
        d.addProperty("orderid", str(rec, "orderid"));
        d.addProperty("ordernum", str(rec, "ordernum"));
        d.addProperty("systemtime", str(rec, "systemtime"));
        for (String k : keys) {
            d.addProperty(k, str(rec.getAsJsonObject("order"), k));
        }
        return d;
    }

    /** A stock item with what the orders book of it and what is left unsold. */
    private static JsonObject stock(Data d, JsonObject g) {
        JsonObject out = g.deepCopy();
        int booked = 0;
        for (JsonElement e : d.list("orders")) {
            booked += booked(e.getAsJsonObject(), str(g, "goods_id"));
        }
        out.addProperty("goods_order_num", booked + "");
        out.addProperty("unsold", (Integer.parseInt(str(g, "stock")) - booked) + "");
        return out;
    }

    private static int booked(JsonObject rec, String goodsId) {
        String c = str(rec, "checktype");
        int n = 0;
        if (c.equals("1") || c.equals("3")) {
            for (JsonElement e : rec.getAsJsonArray("goods")) {
                if (str(e.getAsJsonObject(), "goods_id").equals(goodsId)) {
                    n += (int) num(str(e.getAsJsonObject(), "num"));
                }
            }
        }
        return n;
    }

    /** A manager sees the store's records, a clerk their own. */
    private static boolean visible(JsonObject u, JsonObject rec) {
        return str(u, "type").equals("1") ? str(rec, "store_id").equals(str(u, "store_id"))
                : str(rec, "uid").equals(str(u, "uuid"));
    }

    private static String type(JsonObject rec) {
        return rec.has("order") ? str(rec.getAsJsonObject("order"), "ordertype") : str(rec, "ordertype");
    }

    private static List<String> pictures(Request r, String paper, String ordernum) {
        List<String> out = new ArrayList<>();
        for (String p : paper.split(PIC_END)) {
            if (!p.trim().isEmpty()) {
                out.add(r.picture("order/" + ordernum + "-" + r.data.next("order_pic") + ".jpg", p));
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(JsonArray all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            out.add(0, e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 0);
        o.addProperty("msg", msg);
        return o;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
