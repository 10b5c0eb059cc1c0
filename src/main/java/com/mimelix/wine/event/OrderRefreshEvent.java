/*
 * Holds one order type string, which the constructor sets and the getter and setter read or
 * replace.
 */
package com.mimelix.wine.event;

public class OrderRefreshEvent {
    private String orderType;

    public OrderRefreshEvent(String type) {
        this.orderType = type;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
