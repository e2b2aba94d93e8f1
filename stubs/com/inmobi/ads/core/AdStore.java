// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import java.util.HashMap;
import java.util.Map;

/** Saved ads by key. */
public class AdStore {
    private static final AdStore INSTANCE = new AdStore();
    private final Map<String, AdItem> ads = new HashMap<>();

    public static AdStore getInstance() { return INSTANCE; }

    public synchronized int saveAd(AdItem ad) {
        return ads.put(ad.key, ad) == null ? 0 : 1;
    }
}
