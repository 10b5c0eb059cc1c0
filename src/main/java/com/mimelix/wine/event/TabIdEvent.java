/*
 * Holds one int tab id given at construction; nothing checks its range.
 */
package com.mimelix.wine.event;

public class TabIdEvent {

    private int tabId;

    public TabIdEvent(int id) {
        this.tabId = id;
    }

    public int getTabId() {
        return tabId;
    }
}
