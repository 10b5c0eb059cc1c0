/*
 * Holds one String id passed to the constructor, which the getter reads and the setter replaces.
 */
package com.mimelix.wine.event;

public class AlipayEvent {
    private String mHoId;

    public AlipayEvent(String id) {
        mHoId = id;
    }

    public String getmHoId() {
        return mHoId;
    }

    public void setmHoId(String mHoId) {
        this.mHoId = mHoId;
    }
}
