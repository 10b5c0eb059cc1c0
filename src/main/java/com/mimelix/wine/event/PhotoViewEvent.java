/*
 * Holds one message string set in the constructor, with no setter.
 */
package com.mimelix.wine.event;

public class PhotoViewEvent {
    private String mMsg;

    public PhotoViewEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
