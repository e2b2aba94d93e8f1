/*
 * Parses the server's JSON text into settings from its "ads" object and a list of AdUnit objects,
 * checking the object, then the record template, then the ad units. Most problems are stored
 * through setError and end the constructor early instead of being thrown, but text that is not a
 * JSON object still throws JSONException to the caller. AdResponse2 builds one of these and reads
 * its error state, adUnits, recordTemplate and medium.
 */
package com.openx.view.plugplay.response;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsResponse2 {

    private boolean error;
    private String errorMessage;

    public boolean chainEnabled;
    public String clientTimeout;
    public String medium;
    public String recordTemplate;
    public ArrayList<AdUnit> adUnits;

    /**
     * Each error path calls this once and then returns, so the stored message is always from the
     * first failure.
     */
    private void setError(boolean yes, String errorMessage) {
        this.error = yes;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    protected boolean isError() {
        return this.error;
    }

    /**
     * Stops at the first problem found and stores its message. Fields after that point stay unset,
     * so callers must check isError() first.
     */
    public AdsResponse2(String response) throws JSONException {
        StringBuilder err = new StringBuilder();

        JSONObject jsonObject = new JSONObject(response);
        JSONObject adsObject = jsonObject.optJSONObject("ads");
        if (adsObject == null)
        {
            err.append("Bad server response").append(" - [Unable to fetch ads from JSON dict]");
            this.setError(true, err.toString());
            return;
        }
        
        // Only the exact integer 1 turns chaining on.
        this.chainEnabled = (adsObject.optInt("chain") == 1);
        // optString gives an empty string for a missing key, so clientTimeout and medium may be
        // empty without any error being set.
        this.clientTimeout = adsObject.optString("client_timeout");
        this.medium = adsObject.optString("medium");
        this.recordTemplate = adsObject.optString("record_tmpl");
        if(TextUtils.isEmpty(this.recordTemplate)) {
            err.append("Bad server response").append(" - [Unable to fetch record_tmpl from JSON dict]");
            this.setError(true, err.toString());
            return;
        }
        else {
            // The template must hold all three macros, because tracking URLs are built by
            // replacing them later.
            String[] requiredMacros = {"{medium}", "{rtype}", "{txn_state}"};
            
            for(String macro : requiredMacros) {
                if(!this.recordTemplate.contains(macro)) {
                    // Only the first missing macro is named, so a template lacking both {rtype}
                    // and {txn_state} reports {rtype}.
                    String errStr = String.format("Bad server response - [Invalid record_tmpl; missing %s]", macro);
                    this.setError(true, errStr);
                    return;
                }
            }
            
        }
        JSONArray jsonAdUnits = null;
        try {
        	// getJSONArray throws when adunits is absent or is not an array, and catching it here
        	// turns that into a stored error rather than an exception.
        	jsonAdUnits = adsObject.getJSONArray("adunits");
        } catch(JSONException e) {
        	err.append("Bad server response").append(" - [Unable to fetch adunits JSON dict]");
            this.setError(true, err.toString());
            return;
        }
        
        if (jsonAdUnits != null )
        {
            // The list is created before the length check, so an empty array leaves adUnits as an
            // empty list, not null.
            this.adUnits = new ArrayList<AdUnit>();
            int length = jsonAdUnits.length();
            // An empty adunits array is an error. A failing unit stops parsing and passes on its
            // message.
            if(length > 0) {
                for (int i = 0; i < length; i++) {
                    AdUnit adunit = new AdUnit(jsonAdUnits.get(i).toString());
                    if (adunit.isError()){
                        // err is still empty at this point, so the stored message is the unit's
                        // own, and adUnits keeps the units parsed before this one.
                        this.setError(true, err.append(adunit.getErrorMessage()).toString());
                        return;
                    }
                    this.adUnits.add(adunit);
                }
            }
            else {
                err.append("Bad server response").append(" - [Adunits field empty in JSON response]");
                this.setError(true, err.toString());
                return;
            }
        }

    }

}
