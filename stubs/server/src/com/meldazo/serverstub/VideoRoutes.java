package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the endpoints of the video area (course training). Its data:
 * "video_styles" (categories), "videos", and per user "video_records" (watched, with the position
 * reached), "video_votes" (dzdc_num 1 useful, 2 not useful) and "video_comments". A category's num
 * is the count of its videos that the user has not watched yet.
 */
final class VideoRoutes {
    private static final int PAGE_SIZE = 10;

    private VideoRoutes() {
    }

    static void register(StubServer s) {
        s.post("/device/DevVideo/videoStyle", r -> {
            String uid = caller(r);
            JsonArray out = new JsonArray();
            int total = 0;
            for (JsonElement e : r.data.list("video_styles")) {
                JsonObject st = e.getAsJsonObject();
                int num = 0;
                for (JsonObject v : videos(r, st.get("style_id").getAsString())) {
                    num += watched(r, uid, v) ? 0 : 1;
                }
                total += num;
                JsonObject o = st.deepCopy();
                o.addProperty("num", String.valueOf(num));
                out.add(o);
            }
            JsonObject res = new JsonObject();
            res.add("data", out);
            res.addProperty("totle", String.valueOf(total));
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevVideo/videoList", r -> {
            String uid = caller(r);
            List<JsonObject> all = videos(r, r.require("style_id"));
            JsonArray rows = new JsonArray();
            for (JsonObject v : all) {
                JsonObject o = pick(v, "video_id", "tittle", "long_time", "img");
                o.addProperty("if_type", watched(r, uid, v) ? "1" : "0");
                rows.add(o);
            }
            JsonObject res = new JsonObject();
            res.add("data", Data.page(rows, r.page(), PAGE_SIZE));
            res.addProperty("num", all.size());
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevVideo/videoInfo", r -> {
            String uid = caller(r);
            JsonObject v = video(r);
            JsonObject data = pick(v, "content", "long_time", "style_id", "tittle", "video_link");
            JsonObject vote = mine(r, "video_votes", uid, v);
            data.addProperty("dzdc_num", vote == null ? "0" : vote.get("dzdc_num").getAsString());
            JsonArray relevant = new JsonArray();
            for (JsonObject o : videos(r, v.get("style_id").getAsString())) {
                if (o != v) {
                    JsonObject rel = pick(o, "video_id", "tittle", "img");
                    int sec = o.get("long_time").getAsInt();
                    rel.addProperty("long_time", String.format("%02d:%02d", sec / 60, sec % 60));
                    relevant.add(rel);
                }
            }
            JsonObject res = new JsonObject();
            res.add("data", data);
            res.add("relevant", relevant);
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevVideo/videoComment", r -> {
            String uid = caller(r);
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.add("video_id", video(r).get("video_id"));
            c.addProperty("comment", r.require("comment"));
            r.data.list("video_comments").add(c);
            JsonObject res = new JsonObject();
            res.addProperty("msg", "评论成功");
            return StubServer.Reply.result(res);
        });
        s.post("/device/DevVideo/videoDzDc", r -> {
            String uid = caller(r);
            JsonObject v = video(r);
            String num = r.require("dzdc_num");
            if (!num.matches("[012]")) {
                throw new ApiError("dzdc_num 只能是 0、1 或 2");
            }
            JsonObject vote = mine(r, "video_votes", uid, v);
            if (vote == null) {
                vote = new JsonObject();
                vote.addProperty("uid", uid);
                vote.add("video_id", v.get("video_id"));
                r.data.list("video_votes").add(vote);
            }
            vote.addProperty("dzdc_num", num);
            return null;
        });
        s.post("/device/DevVideo/videoRecord", r -> {
            String uid = caller(r);
            JsonObject v = video(r);
            String time = r.require("view_time");
            JsonObject rec = mine(r, "video_records", uid, v);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("uid", uid);
                rec.add("video_id", v.get("video_id"));
                r.data.list("video_records").add(rec);
            }
            rec.addProperty("view_time", time);
            return null;
        });
    }

    /** The uid the call is about; the token must be a user's. */
    private static String caller(Request r) {
        r.user();
        return r.require("uid");
    }

    private static JsonObject video(Request r) {
        return r.data.get("videos", "video_id", r.require("video_id"), "视频不存在");
    }

    private static List<JsonObject> videos(Request r, String styleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.data.list("videos")) {
            if (styleId.equals(e.getAsJsonObject().get("style_id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject mine(Request r, String key, String uid, JsonObject video) {
        for (JsonElement e : r.data.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(o.get("uid").getAsString()) && o.get("video_id").equals(video.get("video_id"))) {
                return o;
            }
        }
        return null;
    }

    private static boolean watched(Request r, String uid, JsonObject video) {
        return mine(r, "video_records", uid, video) != null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }
}
