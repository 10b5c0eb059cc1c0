// Test stand-in for the shop's SOAP web service: goods, favourites, reviews, cart, addresses, orders, payment and ratings.
package com.mimelix.wine.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.mimelix.wine.standin.Req.arr;
import static com.mimelix.wine.standin.Req.fail;
import static com.mimelix.wine.standin.Req.money;
import static com.mimelix.wine.standin.Req.o;
import static com.mimelix.wine.standin.Req.ok;

class ShopActions {

    static final String PAY_KEY = "stand-in-merchant-key";

    static void register(Map<String, StandIn.Action> m) {
        // ---- goods, favourites, reviews ----
        m.put("Collection_List", r -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.Favourite f : r.store.favourites) {
                Store.Goods g = f.hpId == r.hp() ? r.store.goods(f.goods) : null;
                if (g != null) {
                    JsonObject row = goodsRow(r, g);
                    row.addProperty("HJC_ID", f.id);
                    rows.add(row);
                }
            }
            return ok("", "datas", rows.isEmpty() ? null : arr(rows));
        });
        m.put("Product_Collection", r -> {
            Store.Goods g = r.store.goods(String.valueOf(r.s("hjp_id")));
            if (r.user() == null || g == null) return fail("收藏失败");
            Store.Favourite f = r.store.favourite(r.hp(), g.id);
            if (r.i("type", 0) == 0) {
                if (f != null) return ok("已收藏");
                f = new Store.Favourite();
                f.id = r.store.newId();
                f.hpId = r.hp();
                f.goods = g.id;
                r.store.favourites.add(f);
                return ok("收藏成功");
            }
            r.store.favourites.remove(f);
            return ok("已取消收藏");
        });
        m.put("Product_Detail", r -> {
            Store.Goods g = r.store.goods(String.valueOf(r.s("HJP_ID")));
            if (g == null) return fail("商品不存在或已下架", "datas", null);
            JsonObject row = goodsRow(r, g);
            JsonArray img = new JsonArray();
            for (String i : g.images) img.add(o("image", r.url(i)));
            JsonArray img1 = new JsonArray();
            if (g.longImage != null) img1.add(o("image", r.url(g.longImage)));
            row.addProperty("HJP_Note", g.note);
            row.addProperty("isFx", "1");
            row.addProperty("FxMoney", g.fx);
            row.addProperty("isSc", r.store.favourite(r.hp(), g.id) == null ? "0" : "1");
            row.add("Img", img);
            row.add("Img1", img1);
            JsonArray datas = new JsonArray();
            datas.add(row);
            return ok("", "datas", datas);
        });
        m.put("Product_Comment", r -> {
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (Store.Comment c : r.store.comments) {
                if (c.goods.equals(r.s("hjp_id"))) {
                    Store.Account a = r.store.account(c.hpId);
                    all.add(0, o("HJC_ID", c.id, "HJC_Score", c.score, "HJC_Note", c.note, "HJC_Date", c.date,
                            "HP_Name", a == null ? "" : a.name, "HP_Image", a == null ? "" : r.url(a.avatar)));
                }
            }
            all.sort((x, y) -> y.get("HJC_Date").getAsString().compareTo(x.get("HJC_Date").getAsString()));
            return page(all, Math.max(1, r.i("page", 1)), false);
        });
        m.put("Product_Type", r -> {
            List<JsonObject> tree = new ArrayList<JsonObject>();
            for (Store.Category c : r.store.categories) {
                List<JsonObject> erji = new ArrayList<JsonObject>();
                for (String sub : c.subs) {
                    List<JsonObject> sanji = new ArrayList<JsonObject>();
                    for (Store.Goods g : r.store.goods) if (sub.equals(g.category)) sanji.add(goodsRow(r, g));
                    // a second-level category without goods has no list at all
                    erji.add(o("lb", sub, "sanji", sanji.isEmpty() ? null : arr(sanji)));
                }
                tree.add(o("yiji", c.name, "erji", arr(erji)));
            }
            return ok("", "datas", arr(tree));
        });
        m.put("Product_Query", r -> {
            String key = r.s("keyword", "key", "name", "code", "HJP_Code", "HJP_Name", "content");
            if (key == null && !r.props.isEmpty()) key = r.props.values().iterator().next();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.Goods g : r.store.goods) {
                String text = g.name + " " + g.code + " " + g.colours + " " + g.origin + " " + g.category;
                if (key != null && key.trim().length() > 0 && text.contains(key.trim())) rows.add(goodsRow(r, g));
            }
            return rows.isEmpty() ? fail("没有找到相关商品", "datas", new JsonArray()) : ok("", "datas", arr(rows));
        });

        // ---- cart ----
        m.put("Product_Cart_Add", r -> {
            Store.Goods g = r.store.goods(String.valueOf(r.s("HJP_ID")));
            int n = r.i("firstcount", 1);
            if (r.user() == null || g == null || n < 1) return fail("加入购物车失败");
            for (Store.CartLine l : r.store.carts) {
                if (l.hpId == r.hp() && l.goods.equals(g.id)) {
                    l.count += n;
                    return ok("添加成功");
                }
            }
            Store.CartLine l = new Store.CartLine();
            l.id = r.store.newId();
            l.hpId = r.hp();
            l.goods = g.id;
            l.count = n;
            l.date = Store.now();
            r.store.carts.add(l);
            return ok("添加成功");
        });
        m.put("Product_Cart_List", r -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.CartLine l : r.store.carts) {
                Store.Goods g = l.hpId == r.hp() ? r.store.goods(l.goods) : null;
                if (g == null) continue;
                rows.add(o("HCS_ID", l.id, "HC_ID", l.hpId, "HJP_ID", g.id, "HCS_Name", g.name, "HCS_Code", g.code,
                        "HCS_Date", l.date, "HCS_Price", g.price, "HCS_Firstcount", l.count,
                        "HCS_Money", money(Double.parseDouble(g.price) * l.count), "HCS_Integral", g.fx, "HP_ID", l.hpId,
                        "HJPI_Image", r.url(g.images.get(0))));
            }
            return ok("", "datas", arr(rows));
        });
        m.put("Product_Cart_Update", r -> {
            List<String> ids = r.list("HCS_ID"), counts = r.list("FirstCount");
            int done = 0;
            for (int k = 0; k < ids.size() && k < counts.size(); k++) {
                Store.CartLine l = cartLine(r.store, ids.get(k));
                int n;
                try {
                    n = Integer.parseInt(counts.get(k));
                } catch (NumberFormatException e) {
                    n = 0;
                }
                if (l != null && l.hpId == r.hp() && n >= 1) {
                    l.count = n;
                    done++;
                }
            }
            return done > 0 ? ok("修改成功") : fail("修改失败");
        });
        m.put("Product_Cart_Delete", r -> {
            List<String> ids = r.list("Delcs_ID");
            if (ids.isEmpty()) ids = r.list("HCS_ID");
            int done = 0;
            for (String id : ids) {
                Store.CartLine l = cartLine(r.store, id);
                if (l != null && r.store.carts.remove(l)) done++;
            }
            return done > 0 ? ok("删除成功") : fail("删除失败");
        });

        // ---- addresses ----
        m.put("Address_List", r -> {
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.Address a : r.store.addresses) if (a.hpId == r.hp()) rows.add(addressRow(a));
            return ok("", "datas", rows.isEmpty() ? null : arr(rows));
        });
        // the edit screen sends Address and Address_Update with the address id only
        m.put("Address", r -> {
            Store.Address a = addressById(r);
            return a == null ? fail("地址不存在", "data", null) : ok("", "data", addressRow(a));
        });
        m.put("Address_Istrue", r -> {
            Store.Address a = defaultAddress(r.store, r.hp());
            return a == null ? fail("没有收货地址", "data", null) : ok("", "data", addressRow(a));
        });
        m.put("Address_Delete", r -> {
            Store.Address a = r.store.address(String.valueOf(r.s("ha_id")), r.hp());
            if (a == null) return fail("地址不存在");
            r.store.addresses.remove(a);
            if (a.isDefault) {
                Store.Address next = defaultAddress(r.store, r.hp());
                if (next != null) next.isDefault = true;
            }
            return ok("删除成功");
        });
        m.put("Address_Add", r -> {
            if (r.user() == null) return fail("请先登录", "data", null);
            Store.Address a = new Store.Address();
            a.id = r.store.newId();
            a.hpId = r.hp();
            String error = fillAddress(r, a);
            if (error != null) return fail(error, "data", null);
            boolean first = defaultAddress(r.store, r.hp()) == null;
            r.store.addresses.add(a);
            if (first || isTrue(r.s("ha_istrue", "istrue"))) makeDefault(r.store, a);
            return ok("添加成功", "data", addressRow(a));
        });
        m.put("Address_Update", r -> {
            Store.Address a = addressById(r);
            if (a == null) return fail("地址不存在", "data", null);
            String error = fillAddress(r, a);
            if (error != null) return fail(error, "data", null);
            String def = r.s("ha_istrue", "istrue");
            // "选择默认地址": with no address fields sent, the call just makes this address the default
            if (isTrue(def) || (def == null && !hasAddressFields(r))) makeDefault(r.store, a);
            return ok("修改成功", "data", addressRow(a));
        });

        // ---- ordering and payment ----
        m.put("Order_Cart_Add", r -> {
            List<String> ids = r.list("hcs_id"), counts = r.list("firstcount");
            List<Store.CartLine> lines = new ArrayList<Store.CartLine>();
            if (r.s("hcs_id") == null) {
                for (Store.CartLine l : r.store.carts) if (l.hpId == r.hp()) lines.add(l);
            }
            for (String id : ids) {
                Store.CartLine l = cartLine(r.store, id);
                if (l == null || l.hpId != r.hp()) return fail("购物车商品不存在", "data", null);
                lines.add(l);
            }
            if (lines.isEmpty()) return fail("请选择商品", "data", null);
            List<String[]> items = new ArrayList<String[]>();
            for (int k = 0; k < lines.size(); k++) {
                String n = k < counts.size() ? counts.get(k) : String.valueOf(lines.get(k).count);
                items.add(new String[]{lines.get(k).goods, n});
            }
            JsonObject j = makeOrder(r, items);
            if (j.get("isok").getAsString().equals("true")) r.store.carts.removeAll(lines);
            return j;
        });
        m.put("Order_Product_Add", r -> {
            List<String[]> items = new ArrayList<String[]>();
            items.add(new String[]{String.valueOf(r.s("hjp_id")), String.valueOf(r.s("firstcount"))});
            return makeOrder(r, items);
        });
        m.put("WxPay", r -> {
            Store.Order o = r.store.order(String.valueOf(r.s("ho_id")), r.hp());
            if (o == null) return fail("订单不存在", "data", null);
            if (!o.state.equals("待付款")) return fail("订单不是待付款状态", "data", null);
            String appid = "wxstandin", partner = "1900000000", nonce = UUID.randomUUID().toString().replace("-", "");
            // The prepay id is made here from the current time and the order id, whereas in WeChat
            // Pay a prepay id is issued by its unified order call and is not composed by the
            // merchant side.
            String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                    + "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + PAY_KEY).toUpperCase();
            return ok("", "data", o("appid", appid, "Appid", appid, "partnerId", partner, "PartnerId", partner,
                    "prepayId", prepay, "PrepayId", prepay, "nonceStr", nonce, "NonceStr", nonce,
                    "timestamp", time, "Timestamp", time, "sign", sign, "Sign", sign));
        });
        m.put("AliPay", r -> {
            Store.Order o = r.store.order(String.valueOf(r.s("ho_id")), r.hp());
            if (o == null) return fail("订单不存在", "data", null);
            if (!o.state.equals("待付款")) return fail("订单不是待付款状态", "data", null);
            String info = "partner=\"2088000000000000\"&out_trade_no=\"" + o.code + "\"&subject=\"订单" + o.code
                    + "\"&body=\"" + o.lines.get(0).name + "\"&total_fee=\"" + total(o) + "\"&service=\"mobile.securitypay.pay\""
                    + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            String pay = info + "&sign=\"" + md5(info + PAY_KEY) + "\"&sign_type=\"MD5\"";
            return ok(pay, "data", o("HO_ID", o.id, "HO_Code", o.code, "HO_Ymoney", total(o), "orderInfo", pay));
        });

        // ---- orders ----
        m.put("Order_List", r -> {
            String type = r.s("type") == null ? "全部" : r.s("type");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            List<Store.Order> mine = new ArrayList<Store.Order>();
            for (Store.Order o : r.store.orders) {
                if (o.hpId == r.hp() && (type.equals("全部") || type.equals(o.state))) mine.add(o);
            }
            mine.sort((x, y) -> y.date.compareTo(x.date));
            for (Store.Order o : mine) rows.add(orderRow(r, o));
            return page(rows, Math.max(1, r.i("page", 1)), true);
        });
        m.put("Order_Button", r -> {
            Store.Order o = r.store.order(String.valueOf(r.s("ho_id")), r.hp());
            String type = String.valueOf(r.s("type"));
            if (o == null) return fail("订单不存在");
            if (type.equals("删除订单") && o.state.equals("待付款")) {
                r.store.orders.remove(o);
                return ok("订单已取消");
            }
            if (type.equals("提示发货") && o.state.equals("待发货")) {
                o.reminded = true;
                return ok("已提醒卖家发货");
            }
            if (type.equals("确认收货") && o.state.equals("待收货")) {
                o.state = "待评价";
                Store.Account a = r.store.account(o.hpId);
                int points = (int) Math.round(integral(r.store, o));
                if (a != null && "分销".equals(a.role) && points > 0) r.store.addPoints(a, points, "订单返利", o.code);
                return ok("已确认收货");
            }
            // sent only by the all-orders screen: the order is taken as paid
            if (type.equals("付款") && o.state.equals("待付款")) {
                o.state = "待发货";
                return ok("付款成功");
            }
            return fail("当前订单状态为" + o.state + "，不能" + type);
        });
        m.put("Order", r -> {
            Store.Order o = r.store.order(String.valueOf(r.s("ho_id")), r.hp());
            if (o == null) return fail("订单不存在", "datas", null);
            JsonArray datas = new JsonArray();
            datas.add(orderRow(r, o));
            return ok("", "datas", datas);
        });

        // ---- ratings ----
        m.put("Order_Comment", r -> {
            Store.Order o = r.store.order(String.valueOf(r.s("ho_id")), r.hp());
            if (o == null) return fail("订单不存在", "datas", new JsonArray());
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Store.OrderLine l : o.lines) {
                JsonObject row = lineRow(r, o, l);
                row.addProperty("HJPI_Image", row.get("img").getAsString());
                row.addProperty("PJ", l.comment);
                rows.add(row);
            }
            return ok("", "datas", arr(rows));
        });
        m.put("Order_Product_Comment", r -> {
            Store.Comment c = r.store.comment(String.valueOf(r.s("hjc_id")));
            if (c == null || c.hpId != r.hp()) return fail("评价不存在", "data", null);
            return ok("", "data", o("HJC_ID", c.id, "HJC_Score", c.score, "HJC_Note", c.note, "HJC_Date", c.date));
        });
        m.put("Order_Product_Comment_Add", r -> {
            Store.OrderLine l = null;
            Store.Order order = null;
            for (Store.Order o : r.store.orders) {
                for (Store.OrderLine x : o.lines) {
                    if (o.hpId == r.hp() && x.id.equals(r.s("hos_id"))) {
                        l = x;
                        order = o;
                    }
                }
            }
            if (l == null) return fail("订单商品不存在");
            if (!order.state.equals("待评价") && !order.state.equals("已完成")) return fail("收货后才能评价");
            if (!l.comment.equals("0")) return rate(r, r.store.comment(l.comment));
            int score = r.i("hjc_score", -1);
            if (score < 0 || score > 5) return fail("评分应为0到5星");
            Store.Comment c = new Store.Comment();
            c.id = r.store.newId();
            c.hpId = r.hp();
            c.goods = l.goods;
            c.hosId = l.id;
            c.score = score;
            c.note = r.s("hjc_note") == null ? "" : r.s("hjc_note");
            c.date = Store.now();
            r.store.comments.add(c);
            l.comment = c.id;
            boolean all = true;
            for (Store.OrderLine x : order.lines) all &= !x.comment.equals("0");
            if (all && order.state.equals("待评价")) order.state = "已完成";
            return ok("评价成功");
        });
        m.put("Order_Product_Comment_Update", r -> {
            Store.Comment c = r.s("hjc_id") != null ? r.store.comment(r.s("hjc_id")) : null;
            if (c == null && r.s("hos_id") != null) {
                for (Store.Comment x : r.store.comments) if (r.s("hos_id").equals(x.hosId)) c = x;
            }
            return rate(r, c);
        });
    }

    /** Changes an existing rating's score and text. */
    static JsonObject rate(Req r, Store.Comment c) {
        if (c == null || c.hpId != r.hp()) return fail("评价不存在");
        int score = r.i("hjc_score", -1);
        if (score < 0 || score > 5) return fail("评分应为0到5星");
        c.score = score;
        c.note = r.s("hjc_note") == null ? "" : r.s("hjc_note");
        c.date = Store.now();
        return ok("修改评价成功");
    }

    /** One page of 10 rows; past the last page datas is null (the order list stops on that). */
    static JsonObject page(List<JsonObject> all, int page, boolean nullWhenNone) {
        int from = (page - 1) * HomeActions.PAGE;
        List<JsonObject> rows = from < all.size() ? all.subList(from, Math.min(all.size(), from + HomeActions.PAGE)) : new ArrayList<JsonObject>();
        JsonObject j = ok("", "datas", rows.isEmpty() && nullWhenNone ? null : arr(rows));
        j.addProperty("pagecount", String.valueOf(HomeActions.pages(all.size())));
        return j;
    }

    /** Makes a 待付款 order of (goods id, count) items for the caller, delivered to address ha_id. */
    static JsonObject makeOrder(Req r, List<String[]> items) {
        Store.Account u = r.user();
        if (u == null) return fail("请先登录", "data", null);
        Store.Address a = r.store.address(String.valueOf(r.s("ha_id")), u.id);
        if (a == null) return fail("请设置收货地址", "data", null);
        Store.Order o = new Store.Order();
        for (String[] item : items) {
            Store.Goods g = r.store.goods(item[0]);
            int n;
            try {
                n = Integer.parseInt(item[1].trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (g == null) return fail("商品不存在或已下架", "data", null);
            if (n < 1) return fail("购买数量不正确", "data", null);
            Store.OrderLine l = new Store.OrderLine();
            l.id = r.store.newId();
            l.goods = g.id;
            l.name = g.name;
            l.code = g.code;
            l.price = g.price;
            l.count = n;
            o.lines.add(l);
        }
        o.id = r.store.newId();
        o.code = "JD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
        o.date = Store.now();
        o.state = "待付款";
        o.note = r.s("note") == null ? "" : r.s("note");
        o.type = "快递配送";
        o.hpId = u.id;
        o.haId = a.id;
        o.username = a.username;
        o.tel = a.tel;
        o.province = a.province;
        o.city = a.city;
        o.district = a.district;
        o.address = a.address;
        r.store.orders.add(o);
        return ok("下单成功", "data", o("HO_ID", o.id, "HO_Code", o.code, "HO_Ymoney", total(o)));
    }

    static String total(Store.Order o) {
        double t = 0;
        for (Store.OrderLine l : o.lines) t += Double.parseDouble(l.price) * l.count;
        return money(t);
    }

    static double integral(Store s, Store.Order o) {
        double t = 0;
        for (Store.OrderLine l : o.lines) {
            Store.Goods g = s.goods(l.goods);
            if (g != null && g.fx != null) t += Double.parseDouble(g.fx) * l.count;
        }
        return t;
    }

    static JsonObject orderRow(Req r, Store.Order o) {
        int count = 0;
        List<JsonObject> detail = new ArrayList<JsonObject>();
        for (Store.OrderLine l : o.lines) {
            count += l.count;
            detail.add(lineRow(r, o, l));
        }
        return o("HO_ID", o.id, "HO_Code", o.code, "HO_Date", o.date, "HO_State", o.state, "HO_Note", o.note,
                "HO_Ymoney", total(o), "HO_Firstcount", count, "HP_ID", o.hpId, "HO_Type", o.type, "HA_ID", o.haId,
                "HA_Username", o.username, "HA_Usertel", o.tel, "HA_Province", o.province, "HA_City", o.city,
                "HA_District", o.district, "HA_Address", o.address, "HO_Integral", money(integral(r.store, o)),
                "Detail", arr(detail));
    }

    static JsonObject lineRow(Req r, Store.Order o, Store.OrderLine l) {
        Store.Goods g = r.store.goods(l.goods);
        return o("HOS_ID", l.id, "HO_ID", o.id, "HJP_ID", l.goods, "HOS_Name", l.name, "HOS_Code", l.code,
                "HOS_Price", l.price, "HOS_Firstcount", l.count, "HOS_Money", money(Double.parseDouble(l.price) * l.count),
                "img", g == null ? "" : r.url(g.images.get(0)));
    }

    /** The address ha_id, the caller's when hp_id is sent. */
    static Store.Address addressById(Req r) {
        for (Store.Address a : r.store.addresses) {
            if (a.id.equals(r.s("ha_id")) && (r.hp() == -1 || a.hpId == r.hp())) return a;
        }
        return null;
    }

    static Store.CartLine cartLine(Store s, String id) {
        for (Store.CartLine l : s.carts) if (l.id.equals(id)) return l;
        return null;
    }

    /** The user's default address, or the first one. */
    static Store.Address defaultAddress(Store s, int hpId) {
        Store.Address first = null;
        for (Store.Address a : s.addresses) {
            if (a.hpId != hpId) continue;
            if (a.isDefault) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static void makeDefault(Store s, Store.Address a) {
        for (Store.Address x : s.addresses) if (x.hpId == a.hpId) x.isDefault = x == a;
    }

    static boolean isTrue(String v) {
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
    }

    static final String[][] ADDRESS_FIELDS = {{"ha_username", "username"}, {"ha_usertel", "usertel", "tel"},
            {"ha_province", "province"}, {"ha_city", "city"}, {"ha_district", "district"}, {"ha_address", "address"}};

    static boolean hasAddressFields(Req r) {
        for (String[] f : ADDRESS_FIELDS) if (r.s(f) != null) return true;
        return false;
    }

    /**
     * Copies the sent address fields into a; when the result would be incomplete, returns an error
     * text and leaves a as it was.
     */
    static String fillAddress(Req r, Store.Address a) {
        String[] v = {a.username, a.tel, a.province, a.city, a.district, a.address};
        for (int k = 0; k < v.length; k++) {
            String sent = r.s(ADDRESS_FIELDS[k]);
            if (sent != null) v[k] = sent;
        }
        if (v[0] == null || v[0].isEmpty()) return "请填写收货人";
        if (!AccountActions.validPhone(v[1])) return "手机号格式不正确";
        if (v[5] == null || v[5].isEmpty()) return "请填写详细地址";
        a.username = v[0];
        a.tel = v[1];
        a.province = v[2] == null ? "" : v[2];
        a.city = v[3] == null ? "" : v[3];
        a.district = v[4] == null ? "" : v[4];
        a.address = v[5];
        return null;
    }

    static JsonObject addressRow(Store.Address a) {
        return o("HA_ID", a.id, "HA_Username", a.username, "HA_Usertel", a.tel, "HA_Province", a.province,
                "HA_City", a.city, "HA_District", a.district, "HA_Address", a.address, "HA_Istrue", a.isDefault ? "1" : "0",
                "HP_ID", a.hpId);
    }

    /** A goods row as the list replies give it. */
    static JsonObject goodsRow(Req r, Store.Goods g) {
        return o("HJP_ID", g.id, "HJP_Code", g.code, "HJP_Name", g.name, "HJP_Alcohol", g.alcohol,
                "HJP_Collocation", g.collocation, "HJP_NetContent", g.netContent, "HJP_Colours", g.colours,
                "HJP_Year", g.year == null ? "" : g.year, "HJP_Origin", g.origin, "HJP_LPrice", g.price,
                "HJP_Date", g.date, "HPT_ID", g.category, "HJPI_Image", r.url(g.images.isEmpty() ? "" : g.images.get(0)));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
