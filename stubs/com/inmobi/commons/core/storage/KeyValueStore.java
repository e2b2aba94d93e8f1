// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.storage;

import java.util.HashMap;
import java.util.Map;

/** Named in-memory key/value stores. */
public class KeyValueStore {
    private static final Map<String, KeyValueStore> STORES = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized KeyValueStore getStore(String name) {
        KeyValueStore store = STORES.get(name);
        if (store == null) {
            STORES.put(name, store = new KeyValueStore());
        }
        return store;
    }

    public synchronized void putString(String key, String value) { values.put(key, value); }
    public synchronized void putLong(String key, long value) { values.put(key, value); }
}
