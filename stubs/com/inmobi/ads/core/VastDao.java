// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import java.util.HashMap;
import java.util.Map;

/** VAST markup saved by ad key. */
public class VastDao {
    private static final VastDao INSTANCE = new VastDao();
    private final Map<String, String> markups = new HashMap<>();

    public static VastDao getInstance() { return INSTANCE; }

    public synchronized String getVastAd(String key) { return markups.get(key); }

    public synchronized long insertOrUpdate(String markup, int width, int height, long expiry, long timestamp, String key) {
        return markups.put(key, markup) == null ? 1 : 0;
    }
}
