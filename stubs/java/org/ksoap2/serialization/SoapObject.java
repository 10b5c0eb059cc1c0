// Stand-in for ksoap2's SoapObject: a named element with its properties in order.
package org.ksoap2.serialization;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<Map.Entry<String, Object>> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.add(new AbstractMap.SimpleEntry<>(name, value));
        return this;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    List<Map.Entry<String, Object>> properties() {
        return properties;
    }

    /** Name{prop=value; prop=value; } as ksoap2 prints it. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (Map.Entry<String, Object> e : properties) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append("; ");
        }
        return sb.append('}').toString();
    }
}
