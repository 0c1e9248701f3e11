package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.meldazo.serverstub.Data.pick;
import static com.meldazo.serverstub.StubServer.Reply.msg;

/**
 * Part of the server stand-in: the endpoints of the marketing tools, part 2 (cloud Douyin, shop,
 * WeChat robots, promotion, VR plans, old-brings-new, distribution, designers) and the Douyin
 * sign-in service. Its data: "cloud_douyin_videos", "cloud_shops", "cloud_douyin_oauth",
 * "cloud_wx_settings", "cloud_wx_tasks", "cloud_recommend_open", "cloud_recommend_customers",
 * "cloud_vr_styles", "cloud_vr_works", "cloud_solutions", "cloud_ldx_users", "cloud_designers",
 * "cloud_posters".
 */
final class CloudRoutes {
    private CloudRoutes() {
    }

    static void register(StubServer s) {
        // Cloud Douyin: the store's promo videos; state "1" marks the ones the tools push.
        s.post("/device/DevTool/dyList", st(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : r.data.ofStore("cloud_douyin_videos", store(r))) {
                out.add(pick(v, "dy_id", "name", "cover", "dy_description", "state"));
            }
            return out;
        }));
        s.post("/device/DevTool/saveChoose", st(r -> {
            JsonArray chosen;
            try {
                chosen = StubServer.GSON.fromJson(r.require("id"), JsonArray.class);
            } catch (RuntimeException e) {
                throw new ApiError(1, "参数错误");
            }
            for (JsonElement e : chosen) {
                JsonObject c = e.getAsJsonObject();
                own(r, "cloud_douyin_videos", "dy_id", c.get("id").getAsString(), "视频不存在")
                        .addProperty("state", "1".equals(c.get("state").getAsString()) ? "1" : "0");
            }
            return msg("保存成功");
        }));
        s.post("/device/DevTool/deleteVideo", st(r -> {
            JsonObject v = own(r, "cloud_douyin_videos", "dy_id", r.require("id"), "视频不存在");
            r.data.list("cloud_douyin_videos").remove(v);
            return msg("删除成功");
        }));
        // A Douyin share link becomes one of the store's videos, not yet pushed.
        s.post("/device/DevTool/addVideo", st(r -> {
            String store = store(r);
            String link = r.require("link").trim();
            if (!link.matches("(?s).*https?://\\S+.*")) {
                throw new ApiError(1, "请添加正确的抖音分享链接");
            }
            long n = r.data.next("cloud_douyin_video");
            JsonObject v = new JsonObject();
            v.addProperty("dy_id", "dyv" + n);
            v.addProperty("store_id", store);
            v.addProperty("name", "抖音视频" + n);
            v.addProperty("cover", "");
            v.addProperty("dy_description", link);
            v.addProperty("state", "0");
            r.data.list("cloud_douyin_videos").add(v);
            return msg("添加成功");
        }));

        // Cloud shop: the store's web shop page, and what a share of it carries (style 1: the
        // WeChat link; style 2: the Douyin poster).
        s.post("/device/DevTool/shoppingList", r -> r.data.get("cloud_shops", "store_id", store(r), "商城未开通").get("url"));
        s.post("/device/DevTool/shoppingLink", r -> {
            JsonObject shop = r.data.get("cloud_shops", "store_id", store(r), "商城未开通");
            String style = r.require("style");
            if (!style.equals("1") && !style.equals("2")) {
                throw new ApiError(1, "分享类型错误");
            }
            JsonObject res = pick(shop, "title", "content", "wechat_url", "img");
            if (style.equals("2")) {
                res = new JsonObject();
                res.add("img", shop.get("poster"));
            }
            return StubServer.Reply.result(res);
        });

        // Cloud WeChat: the store's sending tasks on the PC-WeChat robots. authorized: "1" waits
        // for a robot (if_qrcode "1": one is free to log in by QR), "3" holds a robot while its
        // login QR counts down (djs_time, the seconds left since qr_time), "2" sends, "0" has sent.
        // settype "1": a new task may be made this month.
        s.post("/device/DevTool/pcwechatList", r -> {
            String store = store(r);
            JsonArray all = new JsonArray();
            for (JsonObject t : r.data.ofStore("cloud_wx_tasks", store)) {
                JsonObject row = pick(t, "task_id", "message_type", "title", "create_time", "authorized", "if_qrcode", "queue",
                        "estimated_time", "send_friends", "pcid");
                row.addProperty("djs_time", secondsLeft(t));
                all.add(row);
            }
            JsonObject res = new JsonObject();
            res.add("settype", r.data.get("cloud_wx_settings", "store_id", store, "云微信未开通").get("settype"));
            res.add("data", r.str("page").isEmpty() ? all : Data.page(all, r.page(), 10));
            return StubServer.Reply.result(res);
        });
        // A free robot is taken for the task: its login QR is valid for 120 seconds.
        s.post("/device/DevTool/pcwechatQrcode", st(r -> {
            JsonObject t = task(r);
            if (!"1".equals(t.get("authorized").getAsString()) || !"1".equals(t.get("if_qrcode").getAsString())) {
                throw new ApiError(1, "暂无空闲微信，请排队等待");
            }
            t.addProperty("authorized", "3");
            t.addProperty("pcid", "pc" + r.data.next("cloud_wx_pc"));
            t.addProperty("qr_time", Data.now());
            JsonObject d = pick(t, "pcid", "task_id");
            d.addProperty("djs_time", secondsLeft(t));
            return d;
        }));
        // The robot's login QR, and whether someone has scanned it (status "1").
        s.post("/device/DevTool/pcwechatGetQrcode", st(r -> {
            JsonObject t = robot(r);
            JsonObject res = new JsonObject();
            res.addProperty("qrcode", "http://" + r.headers.get("host") + "/img/cards/qr-" + t.get("pcid").getAsString() + ".png");
            res.add("status", t.get("scanned"));
            return StubServer.Reply.result(res);
        }));
        // The robot is let go: a task whose QR was scanned sends, the others wait again.
        s.post("/device/DevTool/deletePc", st(r -> {
            JsonObject t = robot(r);
            boolean scanned = "1".equals(t.get("scanned").getAsString());
            t.addProperty("authorized", scanned ? "2" : "1");
            t.addProperty("pcid", "");
            t.addProperty("qr_time", "");
            return msg(scanned ? "授权成功，开始发送" : "已释放微信");
        }));
        // The web pages the app opens for a user (…/id=UID): its store's activity promotions and group
        // invitations.
        s.get("/wxpt/ywx/ywx/activityList/", r -> wxPage(r, "1", "活动宣传"));
        s.get("/wxpt/ywx/ywx/groupInvitation/", r -> wxPage(r, "2", "群邀请"));

        // Cloud promotion: the customers that partner brands recommended to the store, once the
        // store has opened the service with the Alipay account its rewards go to.
        s.post("/device/DevFission/WxCloudInfo", r -> {
            String store = store(r);
            JsonArray all = new JsonArray();
            for (JsonObject c : r.data.ofStore("cloud_recommend_customers", store)) {
                all.add(pick(c, "customer_id", "head_img", "name", "phone", "source_name", "time", "title"));
            }
            JsonObject res = new JsonObject();
            res.add("open", promotion(r, store).get("open"));
            res.add("data", Data.page(all, r.page(), 10));
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevFission/wxptOpen", r -> {
            JsonObject p = promotion(r, store(r));
            String alipay = r.require("alipay").trim();
            String name = r.require("user_name").trim();
            if (!alipay.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(1, "支付宝账号格式不正确");
            }
            if ("1".equals(p.get("open").getAsString())) {
                throw new ApiError(1, "云推荐已开通");
            }
            p.addProperty("open", "1");
            p.addProperty("alipay", alipay);
            p.addProperty("user_name", name);
            return msg("开通成功");
        });
        // The store's promotion poster.
        s.post("/device/DevFission/getWxptLink", r -> {
            JsonObject p = promotion(r, store(r));
            if (!"1".equals(p.get("open").getAsString())) {
                throw new ApiError(1, "请先开通云推荐");
            }
            return StubServer.Reply.result(pick(p, "wx_like"));
        });

        // Cloud VR plans. A work is a customer's home-design need of the store ("cloud_vr_works");
        // a clerk grabs it (design_uid) and designs it, checktype "1" waits for the manager's
        // review, "2" was sent back, "3" passed.
        s.post("/device/DevVR/style", r -> styles(r));
        s.post("/device/DevVR/releaseNeed", r -> {
            String store = store(r);
            String housename = r.require("housename");
            String area = r.require("housearea");
            if (!area.matches("\\d+(\\.\\d+)?")) {
                throw new ApiError(1, "房屋面积格式不正确");
            }
            JsonArray chosen = StubServer.GSON.fromJson(r.require("styleid"), JsonArray.class);
            JsonArray vrstyle = new JsonArray();
            for (JsonElement e : chosen) {
                vrstyle.add(r.data.get("cloud_vr_styles", "styleid", e.getAsJsonObject().get("styleid").getAsString(), "风格不存在").deepCopy());
            }
            if (vrstyle.size() == 0) {
                throw new ApiError(1, "请选择喜爱的风格");
            }
            long n = r.data.next("cloud_vr_work");
            JsonObject w = new JsonObject();
            w.addProperty("workid", "wn" + n);
            w.addProperty("project_id", "pn" + n);
            w.addProperty("store_id", store);
            w.addProperty("uid", r.str("uid"));
            w.addProperty("open_object", r.require("open_object"));
            w.addProperty("custorname", r.str("custorname"));
            w.addProperty("custorphone", r.str("custorphone"));
            w.addProperty("custorhead", "");
            w.addProperty("housename", housename);
            w.addProperty("housearea", area);
            w.add("vrstyle", vrstyle);
            w.addProperty("budget", r.require("budget"));
            w.addProperty("decorate", r.require("decorate"));
            w.addProperty("house_img", r.picture("vr/house-wn" + n + ".jpg", r.require("house_img")));
            JsonArray imgs = new JsonArray();
            for (String part : r.str("decorateimg").split("#0123456789#")) {
                if (!part.trim().isEmpty()) {
                    imgs.add(r.picture("vr/decorate-wn" + n + "-" + (imgs.size() + 1) + ".jpg", part));
                }
            }
            w.add("decorate_img", imgs);
            w.addProperty("remark", r.str("remark"));
            w.addProperty("start_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            w.addProperty("is_robone", "1");
            w.addProperty("design_uid", "");
            w.addProperty("design_name", "");
            w.addProperty("checktype", "");
            r.data.list("cloud_vr_works").add(w);
            return msg("发布成功");
        });
        s.post("/device/DevVR/amount", r -> {
            JsonObject res = new JsonObject();
            res.addProperty("need", String.valueOf(needs(r).size()));
            res.addProperty("check", String.valueOf(waiting(checks(r))));
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevVR/taskNeed", r -> works(r, needs(r), needs(r).size()));
        s.post("/device/DevVR/taskCheck", r -> works(r, checks(r), waiting(checks(r))));
        s.post("/device/DevVR/myWorks", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : r.data.ofStore("cloud_vr_works", store(r))) {
                if (w.get("design_uid").getAsString().equals(r.str("uid")) && w.get("housename").getAsString().contains(r.str("search"))) {
                    mine.add(w);
                }
            }
            return works(r, mine, mine.size());
        });
        s.post("/device/DevVR/worksDetail", r -> {
            JsonObject res = new JsonObject();
            res.add("data", pick(work(r), "workid", "project_id", "custorname", "custorphone", "custorhead", "housename",
                    "housearea", "vrstyle", "budget", "decorate", "decorate_img", "house_img", "remark", "is_robone",
                    "design_uid", "design_name"));
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevVR/roboneWork", r -> {
            JsonObject w = work(r);
            String uid = r.require("uid");
            String holder = w.get("design_uid").getAsString();
            if (!holder.isEmpty() && !holder.equals(uid)) {
                throw new ApiError(1, "该任务已被其他店员抢走");
            }
            w.addProperty("design_uid", uid);
            w.addProperty("design_name", r.user().get("pet_name").getAsString());
            w.addProperty("checktype", "0");
            return msg("抢单成功");
        });
        s.post("/device/DevVR/worksUplodehead", r -> {
            JsonObject w = project(r);
            w.addProperty("custorhead", r.picture("vr/head-" + w.get("project_id").getAsString() + "-" + r.data.next("cloud_vr_img") + ".jpg",
                    r.require("custorhead")));
            return msg("上传成功");
        });
        s.post("/device/DevVR/uploadImg", r -> {
            r.user();
            JsonObject res = new JsonObject();
            res.addProperty("img", r.picture("vr/img-" + r.data.next("cloud_vr_img") + ".jpg", r.require("image")));
            return StubServer.Reply.result(res);
        });
        // The designer sends the design for review.
        s.post("/device/DevVR/worksDesign", r -> {
            JsonObject w = work(r);
            if (!w.get("design_uid").getAsString().equals(r.require("uid"))) {
                throw new ApiError(1, "只能提交自己的作品");
            }
            JsonObject style = r.data.get("cloud_vr_styles", "styleid", r.require("vr_choosestyle"), "风格不存在");
            w.addProperty("vr_choosestyle", style.get("styleid").getAsString());
            w.addProperty("vr_choosestylename", style.get("stylename").getAsString());
            w.addProperty("vr_link", r.require("vr_link"));
            w.addProperty("vr_title", r.require("vr_title"));
            w.addProperty("video_link", r.str("video_link"));
            w.add("photoeditor", StubServer.GSON.fromJson(r.require("photoeditor"), JsonArray.class));
            w.addProperty("photoeimg", r.require("photoeimg"));
            w.addProperty("checktype", "1");
            return msg("提交成功");
        });
        s.post("/device/DevVR/worksReedit", r -> {
            JsonObject w = work(r);
            JsonObject d = pick(w, "housename", "house_img", "vr_choosestyle", "vr_choosestylename", "vr_link", "vr_title",
                    "video_link", "photoeditor", "photoeimg");
            JsonArray vrstyle = new JsonArray();
            JsonObject chosen = new JsonObject();
            chosen.add("styleid", w.get("vr_choosestyle"));
            chosen.add("stylename", w.get("vr_choosestylename"));
            vrstyle.add(chosen);
            d.add("vrstyle", vrstyle);
            JsonObject res = new JsonObject();
            res.add("data", d);
            return StubServer.Reply.result(res);
        });
        // The VR page of a design, to preview and to share.
        s.post("/device/DevVR/getHLink", r -> {
            JsonObject w = project(r);
            String link = "https://vr.example/works/" + w.get("project_id").getAsString();
            JsonObject res = pick(w, "checktype", "custorphone", "vr_title");
            res.addProperty("hlink", link);
            res.addProperty("hlinkWechat", link + "?from=wechat");
            res.add("img", w.get("house_img"));
            return StubServer.Reply.result(res);
        });
        // The manager passes ("3") or sends back ("2") a design that waits for review.
        s.post("/device/DevVR/worksAudit", r -> {
            JsonObject w = project(r);
            if (!"1".equals(membership(r).get("type").getAsString())) {
                throw new ApiError(1, "只有店长可以审核");
            }
            String to = r.require("checktype");
            if (!"1".equals(w.get("checktype").getAsString()) || !(to.equals("2") || to.equals("3"))) {
                throw new ApiError(1, "该方案不在待审核状态");
            }
            w.addProperty("checktype", to);
            return msg(to.equals("3") ? "审核通过" : "已驳回");
        });

        // The floor-plan solutions library, searched by community name; it answers in its own
        // form: code c ("0" = found), data d, message m.
        s.post("/device/DevFission/getKuHouse", r -> {
            JsonObject body = new JsonObject();
            try {
                r.user();
            } catch (ApiError e) {
                body.addProperty("c", "1");
                body.addProperty("m", e.getMessage());
                return new StubServer.Reply(body.toString(), "application/json;charset=utf-8");
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : r.data.list("cloud_solutions")) {
                if (e.getAsJsonObject().get("commName").getAsString().contains(r.str("keyword").trim())) {
                    found.add(e);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("totalCount", found.size());
            d.addProperty("count", found.size());
            d.addProperty("hasMore", false);
            d.add("result", found);
            body.addProperty("c", "0");
            body.addProperty("m", "成功");
            body.add("d", d);
            return new StubServer.Reply(body.toString(), "application/json;charset=utf-8");
        });

        // Old-brings-new, everyone-distributes and designer recommendation: the people each brought
        // to the store, its pages and its share posters ("cloud_posters", one per store and kind).
        s.post("/device/DevTool/ldxList", r -> listOf(r, "cloud_ldx_users"));
        s.post("/device/DevTool/getShareImg", r -> poster(r, "ldx"));
        s.post("/device/DevTool/yiyeList", r -> posterOf(r, "yiye").get("page"));
        s.post("/device/DevTool/yiyeLink", r -> poster(r, "yiye"));
        s.post("/device/DevTool/designerList", r -> listOf(r, "cloud_designers"));
        s.post("/device/DevTool/designerDetail", r -> own(r, "cloud_designers", "customer_id", r.require("customer_id"), "推荐不存在"));
        s.post("/device/DevTool/designerLink", r -> poster(r, "designer"));

        // The Douyin sign-in service (open.douyin.com, reached through the same setting): an
        // authorization code of "cloud_douyin_oauth" gives its access token, the token its user.
        s.get("/oauth/access_token", r -> {
            JsonObject a = r.data.find("cloud_douyin_oauth", "code", r.str("code"));
            return douyin(a == null || !"authorization_code".equals(r.str("grant_type")) ? null
                    : pick(a, "access_token", "open_id"));
        });
        s.get("/oauth/userinfo", r -> {
            JsonObject a = r.data.find("cloud_douyin_oauth", "access_token", r.str("access_token"));
            return douyin(a == null || !a.get("open_id").getAsString().equals(r.str("open_id")) ? null
                    : pick(a, "open_id", "union_id", "nickname"));
        });
    }

    /** The store of the call's uid, which must be one of the logged-in user's. */
    static String store(Request r) {
        return membership(r).get("store_id").getAsString();
    }

    /** The logged-in user's membership (uuid, store, type) that the call's uid names. */
    static JsonObject membership(Request r) {
        JsonObject u = r.user();
        String uid = r.str("uid").isEmpty() ? u.get("uuid").getAsString() : r.str("uid");
        for (JsonElement m : u.getAsJsonArray("memberships")) {
            if (m.getAsJsonObject().get("uuid").getAsString().equals(uid)) {
                return m.getAsJsonObject();
            }
        }
        throw new ApiError(1, "没有权限");
    }

    /** The VR styles, none chosen. */
    static JsonArray styles(Request r) {
        r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.data.list("cloud_vr_styles")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("check", false);
            out.add(o);
        }
        return out;
    }

    /** The store's works nobody has grabbed that the uid may take: open to the staff, or its own. */
    static List<JsonObject> needs(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : r.data.ofStore("cloud_vr_works", store(r))) {
            if (w.get("design_uid").getAsString().isEmpty()
                    && ("2".equals(w.get("open_object").getAsString()) || w.get("uid").getAsString().equals(r.str("uid")))) {
                out.add(w);
            }
        }
        return out;
    }

    /** The designs under review or sent back: all of the store's for its manager, a clerk's own. */
    static List<JsonObject> checks(Request r) {
        boolean manager = "1".equals(membership(r).get("type").getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : r.data.ofStore("cloud_vr_works", store(r))) {
            String c = w.get("checktype").getAsString();
            if ((c.equals("1") || c.equals("2")) && (manager || w.get("design_uid").getAsString().equals(r.str("uid")))) {
                out.add(w);
            }
        }
        return out;
    }

    static int waiting(List<JsonObject> checks) {
        int n = 0;
        for (JsonObject w : checks) {
            n += "1".equals(w.get("checktype").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** A page of works as the VR lists show them, with the count of the tab's title. */
    static StubServer.Reply works(Request r, List<JsonObject> list, int num) {
        JsonArray all = new JsonArray();
        for (JsonObject w : list) {
            JsonObject o = pick(w, "workid", "project_id", "checktype", "custorname", "custorphone", "house_img", "housearea",
                    "housename", "start_time", "design_name");
            o.addProperty("stylename", w.getAsJsonArray("vrstyle").get(0).getAsJsonObject().get("stylename").getAsString());
            all.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("num", String.valueOf(num));
        res.add("data", Data.page(all, r.page(), 10));
        return StubServer.Reply.result(res);
    }

    /** The work of the call's workid, of the store of its uid. */
    static JsonObject work(Request r) {
        JsonObject w = r.data.get("cloud_vr_works", "workid", r.require("workid"), "作品不存在");
        if (!w.get("store_id").getAsString().equals(store(r))) {
            throw new ApiError(1, "作品不存在");
        }
        return w;
    }

    /** The work of the call's project_id, of the store of its uid. */
    static JsonObject project(Request r) {
        JsonObject w = r.data.get("cloud_vr_works", "project_id", r.require("project_id"), "作品不存在");
        if (!w.get("store_id").getAsString().equals(store(r))) {
            throw new ApiError(1, "作品不存在");
        }
        return w;
    }

    /** A page (of 10) of the store's items of this list. */
    static JsonArray listOf(Request r, String key) {
        JsonArray all = new JsonArray();
        for (JsonObject o : r.data.ofStore(key, store(r))) {
            all.add(o);
        }
        return Data.page(all, r.page(), 10);
    }

    static JsonObject posterOf(Request r, String kind) {
        String store = store(r);
        for (JsonObject p : r.data.ofStore("cloud_posters", store)) {
            if (p.get("kind").getAsString().equals(kind)) {
                return p;
            }
        }
        throw new ApiError(1, "活动未开通");
    }

    /** A share poster, with the title, text and page of its link. */
    static StubServer.Reply poster(Request r, String kind) {
        return StubServer.Reply.result(pick(posterOf(r, kind), "img_url", "share_title", "share_msg", "wechat_url"));
    }

    /** The task of the call's task_id, of the store of its uid. */
    static JsonObject task(Request r) {
        JsonObject t = r.data.get("cloud_wx_tasks", "task_id", r.require("task_id"), "任务不存在");
        if (!t.get("store_id").getAsString().equals(store(r))) {
            throw new ApiError(1, "任务不存在");
        }
        return t;
    }

    /** The seconds left of a robot's login QR, valid for 120 seconds from qr_time; "" without one. */
    static String secondsLeft(JsonObject t) {
        String issued = t.get("qr_time").getAsString();
        if (issued.isEmpty()) {
            return "";
        }
        long gone = java.time.Duration.between(java.time.LocalDateTime.parse(issued, MarkingRoutes.TIME),
                java.time.LocalDateTime.now()).getSeconds();
        return String.valueOf(Math.max(0, 120 - gone));
    }

    /** A plain page of the tasks of this message type of the store of the uid that ends the address. */
    static StubServer.Reply wxPage(Request r, String type, String title) {
        String uid = r.path.substring(r.path.lastIndexOf("/id=") + 4);
        String store = null;
        for (JsonElement u : r.data.list("users")) {
            for (JsonElement m : u.getAsJsonObject().getAsJsonArray("memberships")) {
                if (m.getAsJsonObject().get("uuid").getAsString().equals(uid)) {
                    store = m.getAsJsonObject().get("store_id").getAsString();
                }
            }
        }
        if (store == null) {
            return new StubServer.Reply("用户不存在", "text/plain;charset=utf-8").status(404);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><ul>");
        for (JsonObject t : r.data.ofStore("cloud_wx_tasks", store)) {
            if (t.get("message_type").getAsString().equals(type)) {
                html.append("<li>").append(t.get("title").getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                        .append(" · ").append(t.get("create_time").getAsString()).append("</li>");
            }
        }
        return new StubServer.Reply(html.append("</ul></body></html>").toString(), "text/html;charset=utf-8");
    }

    /** The task that holds the robot of the call's pcid. */
    static JsonObject robot(Request r) {
        JsonObject t = task(r);
        if (!t.get("pcid").getAsString().equals(r.require("pcid"))) {
            throw new ApiError(1, "二维码已失效");
        }
        return t;
    }

    static JsonObject promotion(Request r, String store) {
        return r.data.get("cloud_recommend_open", "store_id", store, "门店不存在");
    }

    /** The item of one of the user's stores whose field has this value; others get the error answer. */
    static JsonObject own(Request r, String key, String field, String value, String missing) {
        JsonObject u = r.user();
        JsonObject o = r.data.get(key, field, value, missing);
        for (JsonElement m : u.getAsJsonArray("memberships")) {
            if (m.getAsJsonObject().get("store_id").getAsString().equals(o.get("store_id").getAsString())) {
                return o;
            }
        }
        throw new ApiError(1, missing);
    }

    /** An answer of the Douyin service: its data, or its error when there is none. */
    static StubServer.Reply douyin(JsonObject data) {
        JsonObject body = new JsonObject();
        if (data == null) {
            data = new JsonObject();
            data.addProperty("error_code", 10008);
            data.addProperty("description", "授权已失效");
        } else {
            data.addProperty("error_code", 0);
        }
        body.add("data", data);
        body.addProperty("message", data.get("error_code").getAsInt() == 0 ? "success" : "error");
        return new StubServer.Reply(body.toString(), "application/json;charset=utf-8");
    }

    /** For the screens that branch on the envelope's status: an error answer has status 1 as well. */
    static StubServer.Handler st(StubServer.Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (ApiError e) {
                JsonObject res = new JsonObject();
                res.addProperty("success", e.success);
                res.addProperty("msg", e.getMessage());
                JsonObject body = new JsonObject();
                body.addProperty("status", 1);
                body.add("result", res);
                return new StubServer.Reply(body.toString(), "application/json;charset=utf-8");
            }
        };
    }
}
