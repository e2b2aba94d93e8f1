/*
 * Collects request facts in one map under the keys url, category_href and personals, and hands
 * that map out whole.
 */
package com.elsanix.library.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Facts about a request that the stylesheets read as parameters: the requested url, the category
 * href and whether the category is personals.
 */
public final class RequestInfo {
    private final Map<String, Object> map = new HashMap<>();

    /**
     * Returns the live map, not a copy, so any change a caller makes shows up here too.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    public void setUrl(String url) {
        put("url", url);
    }

    public void setCategoryHref(String categoryHref) {
        put("category_href", categoryHref);
    }

    public void setPersonals(boolean personals) {
        // The flag is stored as the text "true" or "false", not as a Boolean.
        put("personals", String.valueOf(personals));
    }

    /**
     * Null values are skipped, so setting a null url keeps the earlier url instead of clearing it.
     */
    private void put(String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
