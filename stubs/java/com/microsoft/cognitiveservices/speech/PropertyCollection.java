package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;

/**
 * Stand-in for the Azure Speech SDK's PropertyCollection (com.microsoft.cognitiveservices.speech; its native
 * library cannot load here and the cloud service cannot be reached).
 */
public class PropertyCollection {
    private final EnumMap<PropertyId, String> values = new EnumMap<>(PropertyId.class);

    /** The value, or "" when it was never set (as in the SDK). */
    public synchronized String getProperty(PropertyId id) {
        String value = values.get(id);
        return value == null ? "" : value;
    }

    public synchronized void setProperty(PropertyId id, String value) {
        values.put(id, value);
    }
}
