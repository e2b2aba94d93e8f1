// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import com.inmobi.commons.core.configs.AdConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/** Ads kept in memory by id. */
public class AdCache {
    private static final Map<String, AdItem> ADS = new HashMap<>();

    public static AdItem refreshAd(AdItem ad, AdConfig config) throws JSONException {
        ADS.put(ad.getId(), ad);
        return ad;
    }

    public static AdItem getCachedAd(String id) { return ADS.get(id); }
}
