/*
 * Query map plus an OpenRTB JSON object; build returns a copy of the JSON made by serialising and
 * reparsing it.
 */
package com.openx.view.plugplay.network.params;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Query parameters of an ad request, with its OpenRTB part. */
public class RequestParameters {
    public HashMap<String, String> params = new HashMap<>();
    public OpenRtb openRtb = new OpenRtb();

    public static class OpenRtb {
        public JSONObject json = new JSONObject();

        public JSONObject build() throws JSONException {
            return new JSONObject(json.toString());
        }
    }

    public RequestParameters copy() {
        RequestParameters copy = new RequestParameters();
        copy.params.putAll(params);
        // The params map is copied, but the JSON object is shared, so later changes to either
        // copy's JSON show in both.
        copy.openRtb.json = openRtb.json;
        return copy;
    }
}
