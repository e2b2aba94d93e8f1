// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** An auction request: one ad set of a placement. */
public class AdRequestData {
    public String requestId;
    public String adType;
    public long placementId;
    public List<AdItem> adItems = new ArrayList<>();
    public JSONObject adSetAuctionMeta = new JSONObject();
}
