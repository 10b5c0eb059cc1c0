/*
 * Holds one String id that only the constructor sets; there is no setter.
 */
package com.mimelix.wine.event;

public class CancelOrderEvent {

    private String oid;

    public CancelOrderEvent(String ho_id) {
        this.oid = ho_id;
    }

    public String getOid() {
        return oid;
    }
}
