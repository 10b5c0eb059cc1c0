package com.mimelix.wine.event;

/**
 * Carries a product id (HJP_ID) to the product and product-comment screens.
 */
public class GoodsIdEvent {
    private String mId;

    public GoodsIdEvent(String id) {
        mId = id;
    }

    public String getmId() {
        return mId;
    }
}
