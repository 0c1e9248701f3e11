/*
 * Registers the mine-area POST handlers on StubServer, which read and edit JSON records in r.data
 * such as mine_accounts, mine_payments, mine_referrals, mine_reports and mine_waiting_customers.
 * Many handlers first call account(r), which accepts the sent uid only if it matches one of the
 * logged-in user's memberships and then returns that uid's mine_accounts record. The withdrawal
 * handlers lower money_sum and add a payment record through withdraw and payment. A failed
 * withdrawal can be returned to the balance once, because returnBalance moves its status from "3"
 * to "4".
 */
package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.meldazo.serverstub.Data.pick;
import static com.meldazo.serverstub.Data.money;
import static com.meldazo.serverstub.StubServer.Reply.msg;

/**
 * Part of the server stand-in: the endpoints of the mine area (the Mine tab, account, settings).
 * Its data: "mine_accounts" (per uid: role, Xike index, wallet balance also spent by the marketing
 * tools, WeChat and Douyin binding), "mine_store_locations", "mine_logouts"; the store's "cameras".
 */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
        // The login information every area reads (role, store, balance, bindings).
        s.post("/device/DevLogin/loginInfomation", MineRoutes::loginInfo);
        // The store's cameras, for the Mine tab and the marking screens.
        s.post("/device/DevJoinGood/GetCameraInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.data.ofStore("cameras", account(r).get("store_id").getAsString())) {
                out.add(pick(c, "camera_code", "camera_name"));
            }
            return out;
        });
        // The new head picture (Base64) becomes the user's head image URL.
        s.post("/device/DevClient/UploadImg", r -> {
            JsonObject a = account(r);
            String url = r.picture("head-" + a.get("uuid").getAsString() + "-" + r.data.next("head") + ".jpg", r.require("image"));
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
        s.post("/device/DevLogin/checkCamera", r -> {
            JsonObject a = account(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : r.data.ofStore("cameras", a.get("store_id").getAsString())) {
                JsonObject o = pick(c, "camera_code", "camera_id", "camera_position", "camera_status");
                o.add("wechat_img", a.get("wechat_img").deepCopy());
                out.add(o);
            }
            return out;
        });
        // Binding WeChat after its sign-in: the phone names the user, whose account gets the union id.
        s.post("/device/DevLogin/bindPhone", r -> {
            r.user();
            JsonObject u = r.data.get("users", "phone_number", r.require("phonenum"), "手机号未注册");
            JsonObject a = r.data.get("mine_accounts", "uuid", u.get("uuid").getAsString(), "用户不存在");
            a.addProperty("wechat_union", r.require("unionid"));
            a.addProperty("wechatname", r.str("wechatname"));
            JsonObject d = pick(u, "pet_name", "phone_number", "user_birthday", "user_head", "uuid");
            d.add("user_type", a.get("user_type").deepCopy());
            return d;
        });
        // The WeChat business-card QR (Base64) becomes the account's card image.
        s.post("/device/DevLogin/uplCode", r -> {
            JsonObject a = account(r);
            a.addProperty("wechat_img", r.picture("card-" + a.get("uuid").getAsString() + "-" + r.data.next("card") + ".jpg", r.require("image")));
            return msg("上传成功");
        });
        s.post("/device/DevLogin/bindDouyinLink", r -> {
            account(r).addProperty("dy_link", r.require("dy_link"));
            return msg("绑定成功");
        });
        s.post("/device/DevLogin/bindDouyin", r -> {
            JsonObject u = r.data.get("users", "phone_number", r.require("phonenum"), "手机号未注册");
            if (!u.get("uuid").getAsString().equals(r.user().get("uuid").getAsString())) {
                throw new ApiError(1, "手机号与登录账号不符");
            }
            JsonObject a = r.data.get("mine_accounts", "uuid", u.get("uuid").getAsString(), "用户不存在");
            a.addProperty("dy_union_id", r.require("dy_union_id"));
            a.addProperty("dy_nickname", r.str("dy_nickname"));
            a.addProperty("dy_shouquan", "1");
            return msg("绑定成功");
        });

        // The wallet: "mine_payments" holds each account's income and expense records, newest last.
        s.post("/device/DevLogin/paymentDetail", r -> {
            String uid = account(r).get("uuid").getAsString();
            JsonArray out = new JsonArray();
            JsonArray all = r.data.list("mine_payments");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonElement e = all.get(i);
                if (uid.equals(e.getAsJsonObject().get("uuid").getAsString())) {
                    out.add(pick(e.getAsJsonObject(), "id", "status", "change_amount", "fission_title", "reward_type",
                            "system_time", "type", "type2"));
                }
            }
            return out;
        });
        s.post("/device/DevLogin/wechatTX", r -> withdraw(r, account(r), r.require("money"), "微信"));
        s.post("/device/DevLogin/withDrawal", r -> {
            JsonObject a = account(r);
            r.require("account");
            r.require("username");
            return withdraw(r, a, r.require("money"), "支付宝");
        });
        // A failed withdrawal (status "3") goes back to the balance once.
        s.post("/device/DevLogin/returnBalance", r -> {
            JsonObject a = account(r);
            JsonObject p = r.data.get("mine_payments", "id", r.require("id"), "记录不存在");
            if (!p.get("uuid").equals(a.get("uuid")) || !"3".equals(p.get("status").getAsString())) {
                throw new ApiError(1, "该记录不能退回余额");
            }
            p.addProperty("status", "4");
            a.addProperty("money_sum", money(a.get("money_sum").getAsDouble() + p.get("change_amount").getAsDouble()));
            payment(r, a, "1", "7", "2", p.get("change_amount").getAsString());
            return msg("退回余额成功");
        });

        // The referral centre: "mine_referrals", each a customer one store referred to another;
        // order_id set once the customer bought, check_type 0 waiting / 1 approved / 2 rejected.
        s.post("/device/DevRefer/get_riv_list", r -> referrals(r, "store_id", true, "check_type", "comm_num", "comm_rate",
                "name", "order_id", "ordertype", "record_fist_name", "record_img", "recudesum", "refer_uid", "satrt_time",
                "user_name"));
        s.post("/device/DevRefer/get_rivn_list", r -> referrals(r, "store_id", false, "name", "record_fist_name", "record_img",
                "record_time", "record_user_name", "refer_desc", "refer_store_name", "refer_time", "refer_uid", "store_id",
                "visitor_id"));
        s.post("/device/DevRefer/get_rov_list", r -> referrals(r, "refer_uid", true, "satrt_time", "store_name", "order_id",
                "record_img", "check_type", "recudesum", "record_fist_name", "comm_num", "name", "comm_rate", "ordertype",
                "refer_uname", "refer_uid"));
        s.post("/device/DevRefer/get_rovn_list", r -> referrals(r, "refer_uid", false, "record_store_name", "record_time",
                "refer_desc", "refer_img", "refer_name", "refer_time", "refer_uid", "refer_uname", "store_id", "visitor_id"));
        s.post("/device/DevRefer/get_rvo_desc", r -> {
            r.user();
            JsonObject f = referral(r, r.require("orderid"));
            JsonObject d = pick(f, "check_desc", "name", "record_fist_name", "record_img", "record_phone", "recudesum",
                    "refer_build", "refer_img", "refer_name", "refer_phone", "refer_uid", "store_id", "visitor_id");
            d.add("orderid", f.get("order_id").deepCopy());
            d.add("record_buid", f.get("record_build").deepCopy());
            return d;
        });
        s.post("/device/DevRefer/get_refer_desc", r -> {
            r.user();
            JsonObject f = null;
            for (JsonElement e : r.data.list("mine_referrals")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("visitor_id").getAsString().equals(r.require("visitorid"))
                        && o.get("refer_uid").getAsString().equals(r.str("referuid"))) {
                    f = o;
                }
            }
            if (f == null) {
                throw new ApiError(1, "转介不存在");
            }
            JsonObject d = pick(f, "record_time", "refer_build", "refer_desc", "refer_img", "refer_name", "refer_phone",
                    "refer_store_name", "refer_time", "refer_wx", "brands");
            d.add("refer_user_name", f.get("refer_uname").deepCopy());
            if (!f.get("order_id").getAsString().isEmpty()) {
                d.add("order", pick(f, "recudesum", "satrt_time", "store_name", "user_name"));
            }
            JsonArray visits = new JsonArray();
            if (!f.get("record_time").getAsString().isEmpty()) {
                visits.add(pick(f, "record_store_name", "record_time", "record_user_name"));
            }
            d.add("record_list", visits);
            return d;
        });
        // Only the receiving store reviews a deal: check 1 approves it at the amount given, 2 rejects it.
        s.post("/device/DevRefer/checkRefer", r -> {
            JsonObject a = account(r);
            JsonObject f = referral(r, r.require("ordernum"));
            if (!f.get("store_id").equals(a.get("store_id"))) {
                throw new ApiError(1, "无权审核");
            }
            String check = r.require("check");
            if ("1".equals(check)) {
                double sum = Double.parseDouble(r.require("recudesum"));
                f.addProperty("recudesum", r.str("recudesum"));
                f.addProperty("comm_num", money(sum * f.get("comm_rate").getAsDouble() / 100));
            }
            f.addProperty("check_type", check);
            return msg("审核成功");
        });

        // The referral recommendations of the store.
        s.post("/device/DevRefer/roundVidInfo", r -> Data.page(array(r.data.ofStore("mine_refer_recommends",
                account(r).get("store_id").getAsString())), r.page(), 10));

        // Reports with rewards: "mine_reports", customers that people outside the store reported
        // (baobei); ordernum set once the customer bought, check 0 waiting / 1 approved / 2 rejected.
        s.post("/device/DevClient/getBaibeiInfo", r -> reports(r, true, "alreadypayment", "baobei_name", "baobei_time",
                "baobei_uid", "check", "custorname", "fistname", "form_type", "name", "no_time", "order_time", "order_uid",
                "ordernum", "ordertype", "part_two", "recudesum", "royalty", "store_name", "user_name", "visitor_head_img",
                "visitor_id"));
        s.post("/device/DevClient/getBaibeiNotInfo", r -> reports(r, false, "baobei_name", "baobei_type", "fistname",
                "mark_name", "name", "record_time", "start_time", "store_name", "visitor_head_img"));
        s.post("/device/DevClient/getBaibeiDetail", r -> {
            r.user();
            return pick(r.data.get("mine_reports", "ordernum", r.require("ordernum"), "报备不存在"), "baobei_head_img",
                    "address", "area", "province", "city", "custorwechat", "custorphone", "relation_head_img", "name",
                    "custorname", "return_notes", "wechat", "visitor_id", "phone", "store_id", "build_info", "fistname",
                    "recudesum", "order_head_img", "addressdetail", "record_id");
        });
        s.post("/device/DevClient/checkBaobei", r -> {
            JsonObject a = account(r);
            JsonObject o = r.data.get("mine_reports", "ordernum", r.require("ordernum"), "报备不存在");
            if (!o.get("store_id").equals(a.get("store_id"))) {
                throw new ApiError(1, "无权审核");
            }
            String check = r.require("check");
            if ("1".equals(check)) {
                o.addProperty("recudesum", r.require("recudesum"));
            }
            o.addProperty("check", check);
            return msg("审核成功");
        });

        // The camera name lists: usertype 2 the employees, 3 the blacklist; a user removes only his own entries.
        s.post("/device/DevClient/CustormList", r -> {
            r.user();
            String type = r.require("usertype");
            JsonArray out = new JsonArray();
            for (JsonObject o : r.data.ofStore("mine_name_lists", r.require("store_id"))) {
                if (type.equals(o.get("usertype").getAsString())) {
                    out.add(pick(o, "record_id", "record_time", "store_name", "type_detail_name", "type_name", "user_name",
                            "uuid", "visitor_head_img"));
                }
            }
            return out;
        });
        s.post("/device/DevClient/RemoverCustorm", r -> {
            JsonObject a = account(r);
            JsonObject o = r.data.get("mine_name_lists", "record_id", r.require("record_id"), "记录不存在");
            if (!o.get("uuid").equals(a.get("uuid"))) {
                throw new ApiError(1, "无权删除");
            }
            r.data.list("mine_name_lists").remove(o);
            return msg("删除成功");
        });

        // The store's waiting customers and the clerks they go to.
        s.post("/device/DevClient/waitingAssigned", r -> {
            String store = account(r).get("store_id").getAsString();
            String search = r.str("search");
            JsonArray out = new JsonArray();
            for (JsonObject o : r.data.ofStore("mine_waiting_customers", store)) {
                if (o.get("assign_uid").getAsString().isEmpty()
                        && (o.get("name").getAsString().contains(search) || o.get("phone").getAsString().contains(search))) {
                    out.add(pick(o, "customer_img", "name", "phone", "plantime", "visitor_id"));
                }
            }
            return out;
        });
        s.post("/device/DevClient/assignUser", r -> {
            String store = account(r).get("store_id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.data.list("users")) {
                JsonObject u = e.getAsJsonObject();
                for (JsonElement m : u.getAsJsonArray("memberships")) {
                    JsonObject mo = m.getAsJsonObject();
                    if (store.equals(mo.get("store_id").getAsString())) {
                        JsonObject o = new JsonObject();
                        o.add("assign_uid", mo.get("uuid").deepCopy());
                        o.add("user_head", u.get("user_head").deepCopy());
                        o.add("user_name", u.get("pet_name").deepCopy());
                        int n = 0;
                        for (JsonObject w : r.data.ofStore("mine_waiting_customers", store)) {
                            n += w.get("assign_uid").equals(mo.get("uuid")) ? 1 : 0;
                        }
                        o.addProperty("visitor_number", String.valueOf(n));
                        out.add(o);
                    }
                }
            }
            return out;
        });
        s.post("/device/DevClient/assignment", r -> {
            String store = account(r).get("store_id").getAsString();
            String to = r.require("assign_uid");
            boolean clerk = false;
            for (JsonElement e : r.data.list("users")) {
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("memberships")) {
                    clerk |= to.equals(m.getAsJsonObject().get("uuid").getAsString())
                            && store.equals(m.getAsJsonObject().get("store_id").getAsString());
                }
            }
            if (!clerk) {
                throw new ApiError(1, "店员不存在");
            }
            // The visitor ids come as a list: ["v1", "v2"].
            for (JsonElement id : com.google.gson.JsonParser.parseString(r.require("assign_visitid")).getAsJsonArray()) {
                JsonObject o = r.data.get("mine_waiting_customers", "visitor_id", id.getAsString(), "客户不存在");
                o.addProperty("assign_uid", to);
            }
            return msg("分配成功");
        });

        // The store's marketing tool switches ("1" off, "0" on).
        s.post("/device/DevTool/toolSet", r -> {
            JsonObject t = r.data.get("mine_tool_settings", "store_id", account(r).get("store_id").getAsString(), "店铺不存在");
            return pick(t, "tool_id", "fans", "fission", "assemble", "bargain");
        });
        s.post("/device/DevTool/toolUpdate", r -> {
            r.user();
            JsonObject t = r.data.get("mine_tool_settings", "tool_id", r.require("id"), "设置不存在");
            JsonObject state = com.google.gson.JsonParser.parseString(r.require("setState")).getAsJsonObject();
            for (String k : new String[]{"fans", "fission", "assemble", "bargain"}) {
                if (state.has(k)) {
                    t.add(k, state.get(k).deepCopy());
                }
            }
            return pick(t, "tool_id", "fans", "fission", "assemble", "bargain");
        });

        // My Xike index and the points that made it.
        s.post("/device/DevPerManager/xikeInfo", r -> {
            JsonObject a = account(r);
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.data.list("mine_xike_records")) {
                if (e.getAsJsonObject().get("uuid").equals(a.get("uuid"))) {
                    rows.add(pick(e.getAsJsonObject(), "time", "xike_num", "xike_remark"));
                }
            }
            JsonObject res = new JsonObject();
            res.add("xike", a.get("xike").deepCopy());
            res.add("data", Data.page(rows, r.page(), 10));
            return StubServer.Reply.result(res);
        });
    }

    private static Object loginInfo(Request r) {
        JsonObject a = account(r);
        String store = a.get("store_id").getAsString();
        JsonObject d = pick(a, "clerkposition", "dy_link", "dy_nickname", "dy_union_id", "money_sum", "user_type",
                "wechat_union", "wechatname", "xike");
        // The unread messages and the store's arrears as SwitchStore and AllStore count them.
        d.addProperty("message_num", String.valueOf(HomeRoutes.unread(r, a.get("uuid").getAsString())));
        d.addProperty("if_overdue", HomeRoutes.overdue(r.data.get("stores", "store_id", store, "店铺不存在")) ? "0" : "1");
        d.addProperty("user_store", store);
        JsonObject loc = r.data.find("mine_store_locations", "store_id", store);
        d.add("address_addr", loc == null ? null : loc.get("address_addr"));
        return d;
    }

    /** A withdrawal to WeChat or Alipay: at least 10, at most the balance. */
    private static Object withdraw(Request r, JsonObject a, String money, String to) {
        double m;
        try {
            m = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            throw new ApiError(1, "金额不正确");
        }
        if (m < 10) {
            throw new ApiError(1, "提现金额需要满10元");
        }
        if (m > a.get("money_sum").getAsDouble()) {
            throw new ApiError(2, "余额不足");
        }
        a.addProperty("money_sum", money(a.get("money_sum").getAsDouble() - m));
        payment(r, a, "0", "1", "1", money(m));
        return msg("提现申请已提交，将提现到" + to);
    }

    private static void payment(Request r, JsonObject a, String type, String type2, String status, String amount) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "p" + r.data.next("payment"));
        p.add("uuid", a.get("uuid").deepCopy());
        p.addProperty("type", type);
        p.addProperty("type2", type2);
        p.addProperty("status", status);
        p.addProperty("change_amount", amount);
        p.addProperty("fission_title", "");
        p.addProperty("reward_type", "");
        p.addProperty("system_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        r.data.list("mine_payments").add(p);
    }

    /**
     * One page of the referrals of the caller's store ("store_id", received) or of the caller
     * ("refer_uid", sent), with or without a deal, filtered by check_type when "choose" is sent.
     */
    private static JsonArray referrals(Request r, String side, boolean deal, String... fields) {
        JsonObject a = account(r);
        String me = a.get("refer_uid".equals(side) ? "uuid" : "store_id").getAsString();
        String choose = r.str("choose");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data.list("mine_referrals")) {
            JsonObject o = e.getAsJsonObject();
            if (me.equals(o.get(side).getAsString()) && deal == !o.get("order_id").getAsString().isEmpty()
                    && (choose.isEmpty() || choose.equals(o.get("check_type").getAsString()))) {
                out.add(pick(o, fields));
            }
        }
        return Data.page(out, r.page(), 10);
    }

    /** One page of the reports of the caller's store, with or without a deal, filtered by check when "search" is sent. */
    private static JsonArray reports(Request r, boolean deal, String... fields) {
        String store = account(r).get("store_id").getAsString();
        String search = r.str("search");
        JsonArray out = new JsonArray();
        for (JsonObject o : r.data.ofStore("mine_reports", store)) {
            if (deal == !o.get("ordernum").getAsString().isEmpty()
                    && (search.isEmpty() || search.equals(o.get("check").getAsString()))) {
                out.add(pick(o, fields));
            }
        }
        return Data.page(out, r.page(), 10);
    }

    private static JsonObject referral(Request r, String orderId) {
        return r.data.get("mine_referrals", "order_id", orderId, "转介订单不存在");
    }

    private static JsonArray array(java.util.List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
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
}
