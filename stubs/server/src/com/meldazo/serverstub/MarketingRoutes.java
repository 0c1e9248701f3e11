package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.meldazo.serverstub.Data.pick;

/** Part of the server stand-in: the endpoints of the marketing area. */
final class MarketingRoutes {
    private MarketingRoutes() {
    }

    static void register(StubServer s) {
        // The tools hub (and the Mine tab's badge): each tool's switch, message and badge count for
        // the store, their total, and the balance.
        s.post("/device/DevVR/marketTool", r -> {
            String store = store(r);
            JsonArray tools = new JsonArray();
            int total = 0;
            for (JsonObject t : r.data.ofStore("market_tools", store)) {
                tools.add(pick(t, "name", "num", "status", "msg"));
                total += t.get("num").getAsInt();
            }
            JsonObject res = new JsonObject();
            res.add("tool", tools);
            res.addProperty("total", String.valueOf(total));
            res.add("money", MineRoutes.account(r).get("money_sum"));
            return StubServer.Reply.result(res);
        });

        // Cloud fission: the store's activities (its own, the dealer's and the factory's), a page of 10.
        s.post("/device/DevFission/getActivityLists", r -> activityPage(r, "market_fission", true));
        // The share link of an activity, and the page the app shows for it.
        s.post("/device/DevFission/getIink", r -> {
            JsonObject a = activity(r, "market_fission", r.require("id"));
            if ("0".equals(a.get("status").getAsString())) {
                throw new ApiError(1, "活动已下线");
            }
            JsonObject res = new JsonObject();
            res.addProperty("fission", a.get("link").getAsString());
            res.addProperty("fissionApp", a.get("link").getAsString() + "?app=1");
            res.addProperty("fissionMsg", a.get("share_msg").getAsString());
            res.add("fissionImg", a.get("small_img"));
            return StubServer.Reply.result(res);
        });
        // Takes one of the store's own activities offline.
        s.post("/device/DevFission/fissionOffline", r -> {
            JsonObject a = activity(r, "market_fission", r.require("id"));
            if (!"2".equals(a.get("add_source").getAsString())) {
                throw new ApiError(1, "只能下线门店自己的活动");
            }
            a.addProperty("status", "0");
            return StubServer.Reply.result(msg("活动已下线"));
        });
        // Pays an activity's bond: from the balance at once; WeChat Pay and Alipay answer the
        // order to pay and stay unpaid until the payment platform confirms it, which never
        // happens here.
        s.post("/device/DevFission/bondPay", r -> {
            JsonObject a = anyActivity(r, r.require("id"));
            String store = store(r);
            String payType = r.require("pay_type");
            if (!a.has("if_bond") || !"1".equals(a.get("if_bond").getAsString())) {
                throw new ApiError(1, "该活动无需支付保证金");
            }
            return pay(r, store, a.get("bond").getAsString(), payType, a, () -> a.addProperty("if_bond", "0"), "激活成功");
        });

        // Creates one of the store's fission activities, funded with activity_capital from
        // capital_from: the balance at once; WeChat Pay and Alipay answer an order, and the activity
        // waits on it unpaid.
        s.post("/device/DevFission/newActivity", r -> {
            String store = store(r);
            JsonObject a = new JsonObject();
            a.addProperty("store_id", store);
            a.addProperty("id", "fn" + r.data.next("market_fission"));
            a.addProperty("add_source", "2");
            a.addProperty("status", "1");
            a.addProperty("if_bond", "0");
            a.addProperty("bond", "0.00");
            a.addProperty("browse", "0");
            a.addProperty("share", "0");
            a.addProperty("fission", "0");
            a.addProperty("enroll", "0");
            for (String f : ACTIVITY_FIELDS) {
                a.addProperty(f, r.str(f));
            }
            form(r, a, true);
            a.addProperty("link", "http://h5.example/fission/" + a.get("id").getAsString());
            a.addProperty("share_msg", a.get("title").getAsString());
            a.addProperty("activity_capital", money(r.require("activity_capital")));
            return pay(r, store, a.get("activity_capital").getAsString(), r.require("capital_from"), a,
                    () -> r.data.list("market_fission").add(a), "创建成功");
        });
        // The form of one of the store's own activities, as the edit screen fills it.
        s.post("/device/DevFission/activityUpdateDetail", r -> {
            JsonObject a = activity(r, "market_fission", r.require("activity_id"));
            JsonObject d = pick(a, ACTIVITY_FIELDS);
            d.add("activity_id", a.get("id"));
            d.add("activity_img", a.get("activity_img"));
            d.addProperty("store_name", r.data.get("stores", "store_id", a.get("store_id").getAsString(), "门店不存在").get("store_name").getAsString());
            d.addProperty("capital_from", "");
            d.addProperty("activity_capital", "");
            return d;
        });
        // Saves an edited activity; activity_capital is money added to it, paid like a new one.
        s.post("/device/DevFission/updateActivity", r -> {
            String store = store(r);
            JsonObject a = activity(r, "market_fission", r.require("activity_id"));
            if (!"2".equals(a.get("add_source").getAsString())) {
                throw new ApiError(1, "只能编辑门店自己的活动");
            }
            JsonObject edited = a.deepCopy();
            for (String f : ACTIVITY_FIELDS) {
                if (r.params.containsKey(f) && !f.equals("cover_img")) {
                    edited.addProperty(f, r.str(f));
                }
            }
            form(r, edited, false);
            String added = r.str("activity_capital").isEmpty() ? "0.00" : money(r.str("activity_capital"));
            Runnable save = () -> {
                for (String k : edited.keySet()) {
                    a.add(k, edited.get(k));
                }
            };
            if (new java.math.BigDecimal(added).signum() == 0) {
                save.run();
                return StubServer.Reply.result(msg("修改成功"));
            }
            return pay(r, store, added, r.require("capital_from"), edited, save, "修改成功");
        });

        // Cloud group-buy: the list (as cloud fission's), and an activity's share link and page.
        s.post("/device/DevAssemble/getAssembleLists", r -> activityPage(r, "market_groups", true));
        s.post("/device/DevAssemble/getAssembleIink", r -> shareLink(r, "market_groups"));

        // Cloud bargain: the list (the group-buy shape, without the store's info), an
        // activity's share link and page, and its analytics.
        s.post("/device/DevTool/getBargainLists", r -> activityPage(r, "market_bargains", false));
        s.post("/device/DevTool/getBargaiIink", r -> shareLink(r, "market_bargains"));
        s.post("/device/DevTool/BargaiStore", r -> stores(r));
        s.post("/device/DevTool/BargaiStatistical", r -> statistics(r));
        s.post("/device/DevTool/BargaiEnrollUser", r -> enrolls(r));

        // Cloud fans: the list, an activity's share link and page, and its analytics.
        s.post("/device/DevTool/getFansLists", r -> activityPage(r, "market_fans", false));
        s.post("/device/DevTool/getFansIink", r -> shareLink(r, "market_fans"));
        s.post("/device/DevTool/fansStore", r -> stores(r));
        s.post("/device/DevTool/fansStatistical", r -> statistics(r));
        s.post("/device/DevTool/fansEnrollUser", r -> enrolls(r));
        s.post("/device/DevTool/fansMoneyInfo", r -> moneyInfo(r));

        // Cloud referral: my customers of one status, the partner brands by category (my
        // earlier referrals first, as 我的历史), and a batch referral of customers to brands.
        s.post("/device/DevRefer/myTrackCustomer", r -> {
            store(r);
            String uid = r.require("uid");
            String status = r.require("search");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("market_ref_customers")) {
                JsonObject c = e.getAsJsonObject();
                if (uid.equals(c.get("uid").getAsString()) && status.equals(c.get("status").getAsString())) {
                    JsonObject row = pick(c, "visitor_id", "name", "phone", "customer_img", "plantime", "build_info");
                    row.addProperty("select", "0");
                    out.add(row);
                }
            }
            return out;
        });
        s.post("/device/DevRefer/myReferBrand", r -> {
            store(r);
            String uid = r.require("uid");
            JsonArray types = new JsonArray();
            JsonArray mine = new JsonArray();
            for (JsonElement e : r.data.list("market_referrals")) {
                JsonObject ref = e.getAsJsonObject();
                JsonObject b = r.data.find("market_brands", "brand_id", ref.get("brand_id").getAsString());
                if (uid.equals(ref.get("uid").getAsString()) && b != null && !contains(mine, b)) {
                    mine.add(pick(b, "brand_id", "brand_name", "brand_img", "disabled"));
                }
            }
            if (mine.size() > 0) {
                JsonObject t = new JsonObject();
                t.addProperty("type_id", 0);
                t.addProperty("type_name", "我的历史");
                t.add("brands", mine);
                types.add(t);
            }
            for (JsonElement e : r.data.list("market_brand_types")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                JsonArray brands = new JsonArray();
                for (JsonElement b : r.data.list("market_brands")) {
                    if (b.getAsJsonObject().get("type_id").getAsInt() == t.get("type_id").getAsInt()) {
                        brands.add(pick(b.getAsJsonObject(), "brand_id", "brand_name", "brand_img", "disabled"));
                    }
                }
                t.add("brands", brands);
                types.add(t);
            }
            return types;
        });
        s.post("/device/DevRefer/myBatchReferMsg", r -> {
            String store = store(r);
            String uid = r.require("uid");
            JsonArray visitors = com.google.gson.JsonParser.parseString(r.require("visitors")).getAsJsonArray();
            if (visitors.size() == 0) {
                throw new ApiError(1, "请选择要转介的客户");
            }
            int n = 0;
            for (String brand : r.require("brandids").split(",")) {
                r.data.get("market_brands", "brand_id", brand.trim(), "品牌不存在");
                for (JsonElement v : visitors) {
                    JsonObject ref = new JsonObject();
                    ref.addProperty("uid", uid);
                    ref.addProperty("store_id", store);
                    ref.addProperty("brand_id", brand.trim());
                    ref.add("visitor_id", v.getAsJsonObject().get("vid"));
                    ref.add("name", v.getAsJsonObject().get("vname"));
                    ref.add("phone", v.getAsJsonObject().get("vphone"));
                    r.data.list("market_referrals").add(ref);
                    n++;
                }
            }
            return StubServer.Reply.result(msg("已转介" + n + "条"));
        });

        // An activity's analytics (fission; the group-buy, bargain and fans ones are alike): the
        // stores it can be read for, the clerks' figures in one store, who signed up, where its
        // fund went, and its KPI progress.
        s.post("/device/DevFission/fissionStore", r -> stores(r));
        s.post("/device/DevFission/fissionStatistical", r -> statistics(r));
        s.post("/device/DevFission/enrollUser", r -> enrolls(r));
        s.post("/device/DevFission/fissionMoneyInfo", r -> moneyInfo(r));
        s.post("/device/DevAssemble/assembleStore", r -> stores(r));
        s.post("/device/DevAssemble/assembleStatistical", r -> statistics(r));
        s.post("/device/DevAssemble/assembleEnrollUser", r -> enrolls(r));
        s.post("/device/DevAssemble/assembleMoneyInfo", r -> moneyInfo(r));
        s.post("/device/DevFission/taskDetail", r -> {
            JsonObject a = anyActivity(r, r.require("id"));
            String store = r.require("store_id");
            JsonObject d = pick(a, "id", "start_time", "end_time", "bond", "if_bond", "kpi_browse", "kpi_enroll", "kpi_deal", "kpi_sale");
            d.addProperty("bond_name", r.data.get("stores", "store_id", store, "门店不存在").get("store_name").getAsString());
            String[] sums = {"fission", "enroll", "order_num", "order_money"};
            for (String f : sums) {
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (JsonObject st : r.data.ofStore("market_stats", store)) {
                    if (st.get("activity_id").getAsString().equals(a.get("id").getAsString())) {
                        sum = sum.add(new java.math.BigDecimal(st.get(f).getAsString()));
                    }
                }
                d.addProperty(f, sum.toPlainString());
            }
            return d;
        });
    }

    static final String[] ACTIVITY_LISTS = {"market_fission", "market_groups", "market_bargains", "market_fans"};

    /** The share link (assemble), text and page (assembleApp) of an activity that is online. */
    static Object shareLink(Request r, String key) {
        JsonObject a = activity(r, key, r.require("id"));
        if ("0".equals(a.get("status").getAsString())) {
            throw new ApiError(1, "活动已下线");
        }
        JsonObject res = new JsonObject();
        res.add("assemble", a.get("link"));
        res.addProperty("assembleApp", a.get("link").getAsString() + "?app=1");
        res.add("assembleMsg", a.get("share_msg"));
        res.add("assembleImg", a.get("small_img"));
        return StubServer.Reply.result(res);
    }

    /** An activity of any of the tools, of the logged-in user's stores. */
    static JsonObject anyActivity(Request r, String id) {
        for (String key : ACTIVITY_LISTS) {
            if (r.data.find(key, "id", id) != null) {
                return activity(r, key, id);
            }
        }
        throw new ApiError(1, "活动不存在");
    }

    /** The stores an activity's figures can be read for: the user's stores (fans sends no activity). */
    static Object stores(Request r) {
        if (!r.path.equals("/device/DevTool/fansStore")) {
            anyActivity(r, r.require("id"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement m : r.user().getAsJsonArray("memberships")) {
            out.add(pick(m.getAsJsonObject(), "store_id", "store_name"));
        }
        return out;
    }

    /** The clerks' figures of an activity in one store (store_id), or in all of the user's stores without one. */
    static Object statistics(Request r) {
        JsonObject a = anyActivity(r, r.require("id"));
        String store = r.str("store_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data.list("market_stats")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("activity_id").getAsString().equals(a.get("id").getAsString())
                    && (store.isEmpty() || store.equals(st.get("store_id").getAsString()))) {
                out.add(pick(st, "user_name", "user_head", "fission", "enroll", "order_num", "order_money"));
            }
        }
        return out;
    }

    /** The customers who signed up to an activity in the store of the uid. */
    static Object enrolls(Request r) {
        JsonObject a = anyActivity(r, r.require("id"));
        JsonArray out = new JsonArray();
        for (JsonObject e : r.data.ofStore("market_enrolls", store(r))) {
            if (e.get("activity_id").getAsString().equals(a.get("id").getAsString())) {
                out.add(pick(e, "name", "head_img", "phone", "source_name", "time", "money", "if_order"));
            }
        }
        return out;
    }

    /** Where an activity's fund went: the fund, each payout, and the bond returned (with its time). */
    static Object moneyInfo(Request r) {
        JsonObject a = anyActivity(r, r.require("id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data.list("market_money")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("activity_id").getAsString().equals(a.get("id").getAsString())) {
                out.add(pick(m, "type", "money", "nickname", "time", "parent"));
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", out);
        res.addProperty("acount", a.has("activity_capital") ? a.get("activity_capital").getAsString() : "0.00");
        res.addProperty("line_time", a.has("line_time") ? a.get("line_time").getAsString() : "");
        res.addProperty("return_amount", a.has("return_amount") ? a.get("return_amount").getAsString() : "0.00");
        return StubServer.Reply.result(res);
    }

    static final String[] ACTIVITY_FIELDS = {"title", "cover_img", "style", "amount", "start_time", "end_time", "total",
            "browse_min", "browse_max", "forward_min", "forward_max", "fission_min", "fission_max", "enroll_min",
            "enroll_max", "province", "city", "city_limit", "kpi_enroll", "kpi_deal", "kpi_sale", "kpi_browse"};

    /**
     * Checks the activity form and takes its pictures: the cover (Base64, required for a new
     * activity) and the posters (a JSON list of img_number / activity_img / img_id).
     */
    static void form(Request r, JsonObject a, boolean created) {
        for (String f : new String[]{"title", "start_time", "end_time", "total"}) {
            r.require(f);
        }
        if (r.str("start_time").compareTo(r.str("end_time")) > 0) {
            throw new ApiError(1, "结束时间不能早于开始时间");
        }
        String id = a.get("id").getAsString();
        if (created) {
            r.require("cover_img");
        }
        if (!r.str("cover_img").isEmpty()) {
            a.addProperty("cover_img", r.picture(id + "-cover-" + r.data.next("market_img") + ".jpg", r.str("cover_img")));
            a.add("small_img", a.get("cover_img"));
        }
        JsonArray imgs = a.has("activity_img") ? a.getAsJsonArray("activity_img") : new JsonArray();
        if (!r.str("activity_img").isEmpty()) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.str("activity_img")).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String number = p.get("img_number").getAsString();
                if (!p.has("activity_img") || p.get("activity_img").getAsString().isEmpty()) {
                    continue;
                }
                JsonObject img = new JsonObject();
                img.addProperty("img_id", id + "-" + number);
                img.addProperty("img_number", number);
                img.addProperty("activity_img", r.picture(id + "-poster-" + r.data.next("market_img") + ".jpg", p.get("activity_img").getAsString()));
                for (int i = imgs.size() - 1; i >= 0; i--) {
                    if (number.equals(imgs.get(i).getAsJsonObject().get("img_number").getAsString())) {
                        imgs.remove(i);
                    }
                }
                imgs.add(img);
            }
        }
        a.add("activity_img", imgs);
    }

    /** An amount of money as the server keeps it ("100" → "100.00"); not a positive number gets the error answer. */
    static String money(String s) {
        try {
            java.math.BigDecimal m = new java.math.BigDecimal(s.trim());
            if (m.signum() >= 0) {
                return m.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError(1, "金额不正确");
    }

    /**
     * One payment of the store for an activity. Balance ("1"): the uid's money_sum (in
     * "mine_accounts", the wallet's balance) is debited at once, then onPaid runs.
     * WeChat ("2") and Alipay ("3"): an unpaid order holding the activity is recorded and answered
     * (the WeChat order fields, or the Alipay order string); nothing else changes until it is paid.
     */
    static Object pay(Request r, String store, String money, String payType, JsonObject activity, Runnable onPaid, String paidMsg) {
        JsonObject order = new JsonObject();
        order.addProperty("order_no", "MK" + r.data.next("market_order"));
        order.addProperty("store_id", store);
        order.addProperty("money", money);
        order.addProperty("pay_type", payType);
        order.add("activity_id", activity.get("id"));
        switch (payType) {
            case "1":
                JsonObject account = MineRoutes.account(r);
                java.math.BigDecimal left = account.get("money_sum").getAsBigDecimal().subtract(new java.math.BigDecimal(money));
                if (left.signum() < 0) {
                    throw new ApiError(1, "账户余额不足");
                }
                account.addProperty("money_sum", left.setScale(2).toPlainString());
                onPaid.run();
                order.addProperty("state", "paid");
                r.data.list("market_orders").add(order);
                return StubServer.Reply.result(msg(paidMsg));
            case "2":
                order.addProperty("state", "unpaid");
                order.add("activity", activity.deepCopy());
                r.data.list("market_orders").add(order);
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
                wx.addProperty("partnerid", "1900000109");
                wx.addProperty("prepayid", "wx" + order.get("order_no").getAsString());
                wx.addProperty("noncestr", order.get("order_no").getAsString());
                wx.addProperty("timestamp", 1700000000);
                wx.addProperty("paySign", "sign-" + order.get("order_no").getAsString());
                JsonObject res = msg("请在微信中完成支付");
                res.add("data", wx);
                return StubServer.Reply.result(res);
            case "3":
                order.addProperty("state", "unpaid");
                order.add("activity", activity.deepCopy());
                r.data.list("market_orders").add(order);
                JsonObject ali = msg("请在支付宝中完成支付");
                ali.addProperty("data", "out_trade_no=" + order.get("order_no").getAsString() + "&total_amount=" + money);
                return StubServer.Reply.result(ali);
            default:
                throw new ApiError(1, "请选择支付方式");
        }
    }

    /** A page of one of the activity lists, for the store of the uid; with the store's info for fission and group-buy. */
    static Object activityPage(Request r, String key, boolean info) {
        String store = store(r);
        JsonArray all = new JsonArray();
        for (JsonObject a : r.data.ofStore(key, store)) {
            all.add(a);
        }
        JsonObject res = new JsonObject();
        res.add("activity_list", Data.page(all, r.page(), 10));
        if (info) {
            JsonObject i = pick(r.data.get("market_store_info", "store_id", store, "门店不存在"),
                    "province", "city", "address_province", "address_city", "agent_id", "user_type");
            i.add("money_sum", MineRoutes.account(r).get("money_sum"));
            res.add("info", i);
        }
        return StubServer.Reply.result(res);
    }

    /** An activity of the logged-in user's stores. */
    static JsonObject activity(Request r, String key, String id) {
        JsonObject a = r.data.get(key, "id", id, "活动不存在");
        JsonObject u = r.user();
        String store = a.get("store_id").getAsString();
        for (JsonElement m : u.getAsJsonArray("memberships")) {
            if (store.equals(m.getAsJsonObject().get("store_id").getAsString())) {
                return a;
            }
        }
        throw new ApiError(1, "活动不存在");
    }

    static boolean contains(JsonArray brands, JsonObject brand) {
        for (JsonElement b : brands) {
            if (b.getAsJsonObject().get("brand_id").equals(brand.get("brand_id"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject msg(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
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
}
