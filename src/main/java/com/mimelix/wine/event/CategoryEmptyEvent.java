/*
 * Carries no data, so the class type alone is the whole message.
 */
package com.mimelix.wine.event;

public class CategoryEmptyEvent {
    public CategoryEmptyEvent() {
    }
}
