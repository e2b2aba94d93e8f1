// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import org.json.JSONObject;

/** One ad of an ad set, keyed for the cache. */
public class AdItem {
    public String key;
    public String impressionId;
    private final String id;
    private JSONObject adAuctionMeta = new JSONObject();
    private Long auctionId;

    public AdItem(String id, String key, String impressionId) {
        this.id = id;
        this.key = key;
        this.impressionId = impressionId;
    }

    public String getId() { return id; }
    public JSONObject getAdAuctionMeta() { return adAuctionMeta; }
    public Long getAuctionId() { return auctionId; }
    /** Whether the ad still needs its media before it can show. */
    public boolean f() { return false; }
}
