/*
 * Holds one int order type id, set at construction and readable or replaceable afterwards; nothing
 * checks its range.
 */
package com.mimelix.wine.event;

public class OrderTypeIdEvent {

    private int orderTypeId;

    public OrderTypeIdEvent(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }
}
