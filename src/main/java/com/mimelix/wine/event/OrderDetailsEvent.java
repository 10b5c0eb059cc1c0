/*
 * Holds one ho_id string, set only in the constructor and read through its getter.
 */
package com.mimelix.wine.event;

public class OrderDetailsEvent {
    private String ho_id;

    public OrderDetailsEvent(String ho_id) {
        this.ho_id = ho_id;
    }

    public String getHo_id() {
        return ho_id;
    }
}
