// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** A placement's adapter entry, cached by id once registered. */
public class Asplc {
    private static final Map<Long, Asplc> CACHE = new HashMap<>();
    private final String adapterName;
    private final String sdkEventUrl;
    private final JSONObject jsonObject;
    private Double dynamicPrice;

    public Asplc(long id, String adapterName, String sdkEventUrl, JSONObject jsonObject) {
        this.adapterName = adapterName;
        this.sdkEventUrl = sdkEventUrl;
        this.jsonObject = jsonObject;
        CACHE.put(id, this);
    }

    public static Asplc getAsplc(Long id) { return CACHE.get(id); }
    public String getAdapterName() { return adapterName; }
    public String getSdkEventUrl() { return sdkEventUrl; }
    public JSONObject getJsonObject() { return jsonObject; }
    public Double getDynamicPrice() { return dynamicPrice; }
}
