/*
 * Holds one hjc_id string set at construction, with a getter and no setter.
 */
package com.mimelix.wine.event;

public class CultureIdEvent {
    private String hjc_id;

    public CultureIdEvent(String hjc_id) {
        this.hjc_id = hjc_id;
    }

    public String getHjc_Id() {
        return hjc_id;
    }
}
