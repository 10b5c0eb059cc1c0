// Test stand-in for the shop's SOAP web service: one SOAP call (its properties) and JSON reply helpers.
package com.mimelix.wine.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String action;
    public final Map<String, String> props = new LinkedHashMap<String, String>();
    public final String base;
    public final Store store;

    public Req(String action, String base, Store store) {
        this.action = action;
        this.base = base;
        this.store = store;
    }

    /** Property by name, ignoring case (the app spells hp_id/HP_ID, page/Page both ways); the first name found wins. */
    public String s(String... names) {
        for (String n : names) {
            for (Map.Entry<String, String> e : props.entrySet()) {
                if (e.getKey().equalsIgnoreCase(n) && e.getValue() != null) return e.getValue().trim();
            }
        }
        return null;
    }

    public int i(String name, int def) {
        try {
            return (int) Double.parseDouble(s(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The calling user's id (-1 if none was sent). */
    public int hp() {
        return i("hp_id", -1);
    }

    public Store.Account user() {
        return store.account(hp());
    }

    /** A comma list such as "12,15," without its empty items. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<String>();
        String v = s(name);
        if (v == null) return out;
        for (String p : v.split(",")) if (p.trim().length() > 0) out.add(p.trim());
        return out;
    }

    /** URL of a served thing: "x.html" is a page, "x.apk" the app, anything else the picture /img/x.png. */
    public String url(String name) {
        if (name == null || name.length() == 0) return "";
        if (name.endsWith(".html")) return base + "page/" + name;
        if (name.endsWith(".apk")) return base + "app/" + name;
        return base + "img/" + name + ".png";
    }

    // ---- JSON helpers ----

    /** An object from name/value pairs; values other than JSON elements become strings. */
    public static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) j.add((String) kv[k], el(kv[k + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The envelope every reply carries. */
    public static JsonObject reply(boolean ok, String info) {
        return o("isok", ok ? "true" : "false", "info", info, "type", "", "pagecount", "0");
    }

    public static JsonObject ok(String info) {
        return reply(true, info);
    }

    public static JsonObject fail(String info) {
        return reply(false, info);
    }

    public static JsonObject ok(String info, String key, Object value) {
        JsonObject j = ok(info);
        j.add(key, el(value));
        return j;
    }

    public static JsonObject fail(String info, String key, Object value) {
        JsonObject j = fail(info);
        j.add(key, el(value));
        return j;
    }

    public static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Money text with two decimals. */
    public static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }
}
