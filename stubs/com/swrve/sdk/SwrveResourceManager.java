// Stand-in for the Swrve SDK's resource manager (served by no registry): b(resource, attribute,
// default) gives the attribute a campaign set with put(), else the default.
package com.swrve.sdk;

import java.util.HashMap;
import java.util.Map;

public class SwrveResourceManager {
    private final Map<String, String> values = new HashMap<>();

    public void put(String resourceId, String attributeId, String value) {
        values.put(resourceId + "/" + attributeId, value);
    }

    public String b(String resourceId, String attributeId, String defaultValue) {
        String value = values.get(resourceId + "/" + attributeId);
        return value == null ? defaultValue : value;
    }

    public boolean b(String resourceId, String attributeId, boolean defaultValue) {
        return Boolean.parseBoolean(b(resourceId, attributeId, String.valueOf(defaultValue)));
    }

    public float b(String resourceId, String attributeId, float defaultValue) {
        return Float.parseFloat(b(resourceId, attributeId, String.valueOf(defaultValue)));
    }

    public int b(String resourceId, String attributeId, int defaultValue) {
        return Integer.parseInt(b(resourceId, attributeId, String.valueOf(defaultValue)));
    }
}
