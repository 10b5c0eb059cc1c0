// Test stand-in for the shop's SOAP web service: app update, home adverts, member ticker, info pages and culture.
package com.mimelix.wine.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mimelix.wine.standin.Req.arr;
import static com.mimelix.wine.standin.Req.fail;
import static com.mimelix.wine.standin.Req.o;
import static com.mimelix.wine.standin.Req.ok;

class HomeActions {

    static final int PAGE = 10;

    static void register(Map<String, StandIn.Action> m) {
        m.put("Update", r -> {
            // the app sends number = "b" + its versionName
            String number = r.s("number") == null ? "" : r.s("number");
            String mine = number.startsWith("b") ? number.substring(1) : number;
            String latest = r.store.latestVersion;
            Integer c = compare(latest, mine);
            if (c == null || c <= 0) return fail("已是最新版本", "data", null);
            String apk = r.url("wine-" + latest + ".apk");
            JsonArray data = new JsonArray();
            data.add(o("Download", apk, "download", apk, "V_Number", latest, "v_Number", latest));
            return ok("有更新", "data", data);
        });
        m.put("Advertise_SYLB", r -> pictures(r, "SYLB"));
        m.put("Advertise_SYZS", r -> pictures(r, "SYZS"));
        m.put("Advertise_YPZS", r -> pictures(r, "YPZS"));
        m.put("Advertise_LHZS", r -> pictures(r, "LHZS"));
        m.put("Advertise_XPZS", r -> pictures(r, "XPZS"));
        m.put("Advertise_SYSP", r -> goods(r, "SYSP"));
        m.put("Advertise_YPTJ", r -> goods(r, "YPTJ"));
        m.put("Advertise_JDLH", r -> goods(r, "JDLH"));
        m.put("Advertise_XPQG", r -> goods(r, "XPQG"));
        m.put("Advertise_YPHH", r -> {
            JsonObject j = goods(r, "YPHH");
            for (int k = 0; k < j.getAsJsonArray("datas").size(); k++) {
                JsonObject row = j.getAsJsonArray("datas").get(k).getAsJsonObject();
                Store.Goods g = r.store.goods(row.get("HJP_ID").getAsString());
                JsonArray img = new JsonArray();
                for (String i : g.images) img.add(o("image", r.url(i)));
                row.add("Img", img);
            }
            return j;
        });
        m.put("User_Count", r -> {
            List<Store.Account> all = new ArrayList<Store.Account>(r.store.accounts);
            all.sort((a, b) -> String.valueOf(b.date).compareTo(String.valueOf(a.date)));
            List<JsonObject> rows = new ArrayList<JsonObject>();
            String count = String.valueOf(all.size());
            for (Store.Account a : all.subList(0, Math.min(5, all.size()))) {
                String tel = a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : a.phone;
                rows.add(o("HP_Tel", tel, "HP_Role", a.role, "Number", count, "number", count));
            }
            return ok("", "datas", arr(rows));
        });
        m.put("Advertise_GGFL", r -> {
            for (Store.Advert a : r.store.adverts) {
                if (a.slot.equals("GGFL") && a.name.equals(r.s("type"))) {
                    JsonArray data = new JsonArray();
                    data.add(o("HAS_Note", r.url(a.note), "HA_Name", a.name, "HAS_Image", r.url(a.image)));
                    return ok("", "data", data);
                }
            }
            return fail("没有该说明", "data", null);
        });
        m.put("Wine_Culture", r -> {
            int page = Math.max(1, r.i("Page", 1));
            List<Store.Article> all = r.store.articles;
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (int k = (page - 1) * PAGE; k < Math.min(all.size(), page * PAGE); k++) {
                Store.Article a = all.get(k);
                // the app drops the last character of every picture address except the first two of page 1
                String img = r.url(a.image) + (page == 1 && k < 2 ? "" : "_");
                rows.add(o("HJC_ID", a.id, "HJC_Title", a.title, "HJC_Note", r.url(a.page), "HJC_People", a.people,
                        "HJC_Date", a.date, "HJC_Del", "0", "Page", page, "HJC_Image", img));
            }
            JsonObject j = ok("", "datas", arr(rows));
            j.addProperty("pagecount", String.valueOf(pages(all.size())));
            return j;
        });
    }

    static int pages(int n) {
        return (n + PAGE - 1) / PAGE;
    }

    /** Picture slots: image, type, goods and the picture or page it opens. */
    static JsonObject pictures(Req r, String slot) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Store.Advert a : r.store.adverts) {
            if (a.slot.equals(slot)) {
                rows.add(o("HAS_Image", r.url(a.image), "HAS_Type", a.type == null ? "0" : a.type,
                        "HAS_ProductID", a.goods == null ? "" : a.goods, "HAS_Note", r.url(a.note), "HA_Name", a.name));
            }
        }
        return ok("", "datas", arr(rows));
    }

    /** Goods slots: the goods rows the advert names. */
    static JsonObject goods(Req r, String slot) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Store.Advert a : r.store.adverts) {
            Store.Goods g = a.slot.equals(slot) ? r.store.goods(a.goods) : null;
            if (g != null) {
                JsonObject row = ShopActions.goodsRow(r, g);
                row.addProperty("HA_Type", slot);
                rows.add(row);
            }
        }
        return ok("", "datas", arr(rows));
    }

    /** Compares dotted versions; null when either is not one. */
    static Integer compare(String a, String b) {
        if (a == null || b == null || !a.matches("\\d+(\\.\\d+)*") || !b.matches("\\d+(\\.\\d+)*")) return null;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt(x[k]) : 0, q = k < y.length ? Integer.parseInt(y[k]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }
}
