/*
 * Maps keys to SubLocations and falls back to one shared entry stored under "default".
 */
package com.elsanix.library.model;

import android.text.TextUtils;

import java.util.HashMap;

public final class SubLocationsMap extends HashMap<String, SubLocations> {

    private static final String KEY_DEFAULT = "default";

    private final SubLocations defaultState;

    public SubLocationsMap() {
        defaultState = new SubLocations();
        put(KEY_DEFAULT, defaultState);
    }

    /**
     * Null, empty or unknown keys return the default entry. This overloads HashMap.get(Object), so
     * a call with an Object-typed key skips the fallback.
     */
    public SubLocations get(final String key) {
        return !TextUtils.isEmpty(key) && containsKey(key) ? super.get(key) : defaultState;
    }
}
