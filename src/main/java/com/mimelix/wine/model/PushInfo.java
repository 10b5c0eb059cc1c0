/*
 * Wraps a single string property, Json, behind a plain getter and setter.
 */
package com.mimelix.wine.model;

public class PushInfo {

    private String Json;

    public String getJson() {
        return Json;
    }

    public void setJson(String Json) {
        this.Json = Json;
    }
}
