/*
 * Holds one user name string, set once by the constructor and read back through its getter.
 */
package com.mimelix.wine.event;

public class UpdateUserNameEvent {
    private String upName;

    public UpdateUserNameEvent(String name) {
        upName = name;
    }

    public String getUpName() {
        return upName;
    }
}
