package com.meldazo.serverstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: its data, held in memory and seeded from the plain data file
 * {@code server-data.json}, where "{server}" stands for the stand-in's own address. Submissions
 * change it; later reads show the change. Uploaded pictures are kept by their path.
 */
public class Data {
    public final JsonObject root;
    final Map<String, byte[]> pictures = new HashMap<>();

    Data(JsonObject root) {
        this.root = root;
    }

    static Data load(String server) {
        try (InputStream in = Data.class.getClassLoader().getResourceAsStream("server-data.json")) {
            if (in == null) {
                throw new IllegalStateException("server-data.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", server);
            return new Data(JsonParser.parseString(text).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list under this key, made empty when the data has none. */
    public JsonArray list(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /** The first object of the list whose field equals the value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Like find, but a missing object gets the error answer with this message. */
    public JsonObject get(String key, String field, String value, String msg) {
        JsonObject o = find(key, field, value);
        if (o == null) {
            throw new ApiError(1, msg);
        }
        return o;
    }

    /** The next number of a counter kept in the data ("counters": {name: last}). */
    public synchronized long next(String counter) {
        if (!root.has("counters")) {
            root.add("counters", new JsonObject());
        }
        JsonObject c = root.getAsJsonObject("counters");
        long n = (c.has(counter) ? c.get(counter).getAsLong() : 0) + 1;
        c.addProperty(counter, n);
        return n;
    }

    /** The objects of the list that belong to this store ("store_id"). */
    public List<JsonObject> ofStore(String key, String store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) {
            if (store.equals(e.getAsJsonObject().get("store_id").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public JsonObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "access_token", token);
    }

    /** One page (1 based) of a list. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** A field as text, "" when the object or the field is missing or null. */
    public static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    /** A copy of some fields of an object (those it has). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k).deepCopy());
            }
        }
        return out;
    }

    /** An amount with two decimals. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The time now, as the data holds times. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
