/*
 * Holds one goods id string, set only through the constructor and read with getGoodsId.
 */
package com.mimelix.wine.event;

public class GoodsUnCollectEvent {

    private String goodsId;

    public GoodsUnCollectEvent(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
