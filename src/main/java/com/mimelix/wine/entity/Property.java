/*
 * Pairs a parameter name with a value of any type for KsoapUtils calls; both are final and set
 * once at construction.
 */
package com.mimelix.wine.entity;

/**
 * One SOAP parameter: its name and value.
 */
public class Property {
    private final String name;
    private final Object value;

    public Property(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
