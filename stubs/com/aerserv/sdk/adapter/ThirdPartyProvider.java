// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.adapter;

import com.aerserv.sdk.model.Asplc;

import org.json.JSONObject;

/** A mediated network for one placement; no third-party network is present, so none has an ad. */
public class ThirdPartyProvider {
    public static ThirdPartyProvider getInstance(Asplc asplc, String requestId, JSONObject config, String placement, boolean isTest) {
        return new ThirdPartyProvider();
    }

    public boolean hasAd() { return false; }
}
