// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.modelsv2;

import com.inmobi.ads.vast.VastAdData;

import org.json.JSONArray;
import org.json.JSONObject;

/** One served ad unit. */
public class AdUnit {
    private final VastAdData vastAdData;
    private final JSONObject contextData;
    private final Long asplcId;
    private final JSONArray trackingEvents;

    public AdUnit(VastAdData vastAdData, JSONObject contextData, Long asplcId, JSONArray trackingEvents) {
        this.vastAdData = vastAdData;
        this.contextData = contextData;
        this.asplcId = asplcId;
        this.trackingEvents = trackingEvents;
    }

    public VastAdData getVastAdData() { return vastAdData; }
    public JSONObject getContextData() { return contextData; }
    public Long getAsplcId() { return asplcId; }
    public JSONArray getTrackingEvents() { return trackingEvents; }
}
