package com.mimelix.wine.event;

/**
 * Carries an order id (HO_ID) to the rating screen.
 */
public class HoIdCommentEvent {
    private String mId;

    public HoIdCommentEvent(String id) {
        mId = id;
    }

    public String getmId() {
        return mId;
    }
}
