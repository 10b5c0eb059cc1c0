// Test stand-in for the shop's SOAP web service: goods, favourites, reviews, cart, addresses, orders, payment and ratings.
package com.mimelix.wine.standin;

import com.google.gson.JsonObject;

import java.util.Map;

import static com.mimelix.wine.standin.Req.o;

class ShopActions {

    static void register(Map<String, StandIn.Action> m) {
    }

    /** A goods row as the list replies give it. */
    static JsonObject goodsRow(Req r, Store.Goods g) {
        return o("HJP_ID", g.id, "HJP_Code", g.code, "HJP_Name", g.name, "HJP_Alcohol", g.alcohol,
                "HJP_Collocation", g.collocation, "HJP_NetContent", g.netContent, "HJP_Colours", g.colours,
                "HJP_Year", g.year == null ? "" : g.year, "HJP_Origin", g.origin, "HJP_LPrice", g.price,
                "HJP_Date", g.date, "HPT_ID", g.category, "HJPI_Image", r.url(g.images.isEmpty() ? "" : g.images.get(0)));
    }
}
