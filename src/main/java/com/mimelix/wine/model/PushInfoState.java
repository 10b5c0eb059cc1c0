/*
 * Pairs two string values, ho_id and ho_state, in a plain bean with getters and setters and no
 * validation.
 */
package com.mimelix.wine.model;

public class PushInfoState {

    private String ho_id;
    private String ho_state;

    public String getHo_id() {
        return ho_id;
    }

    public void setHo_id(String ho_id) {
        this.ho_id = ho_id;
    }

    public String getHo_state() {
        return ho_state;
    }

    public void setHo_state(String ho_state) {
        this.ho_state = ho_state;
    }
}
