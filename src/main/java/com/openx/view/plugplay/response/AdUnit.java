/*
 * Parses one ad unit's JSON response into its auid, its refresh settings and a list of Creative
 * objects, one per element of the "chain" array. The constructor does everything in a fixed order:
 * plain fields first, then the chain. A problem in the chain is stored through setError instead of
 * ending construction with an exception, so callers must check isError and getErrorMessage on the
 * built object before they use creatives. getRefreshDelay returns milliseconds.
 */
package com.openx.view.plugplay.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUnit {

    /**
     * hasError and errorMessage change only together, through setError; when the whole chain
     * parses they stay false and null.
     */
    private boolean hasError;
    private String errorMessage;

    /**
     * Both stay 0 when their keys are absent, because optInt falls back to 0 and setRefreshDelay
     * leaves the field untouched.
     */
    protected int refreshMax = 0;
    protected int refreshDelay = 0;

    public String auid;
    public ArrayList<Creative> creatives;

    /**
     * Parse problems in the chain are recorded through setError instead of being thrown. Only
     * malformed JSON, or a failure inside a creative, throws.
     */
    public AdUnit(String response) throws JSONException {
        // Each failure path returns right after recording its error, so the message always holds
        // one reason, for example "Bad server response - No ad".
        StringBuilder err = new StringBuilder();

        JSONObject adByAuid = new JSONObject(response);
        this.auid = adByAuid.optString("auid");
        // An absent or non-numeric delay leaves refreshDelay at 0. A delay of "30" becomes 30000
        // milliseconds.
        this.setRefreshDelay(adByAuid.optString("refresh_delay"));
        this.refreshMax = adByAuid.optInt("refresh_max");
        
        JSONArray jsonChain = null;
        try {
        	// getJSONArray throws when "chain" is missing or is not an array. Construction then
        	// returns with creatives still null, not an empty list.
        	jsonChain = adByAuid.getJSONArray("chain");
        } catch(JSONException e) {
        	err.append("Bad server response").append(" - [Unable to fetch chain from JSON dict]");
            this.setError(true, err.toString());
            return;
        }

        if (jsonChain != null )
        {
            this.creatives = new ArrayList<Creative>();
            int length = jsonChain.length();
            // An empty chain leaves creatives as an empty list and records "No ad" as the error.
            if(length > 0) {
                for (int i = 0; i < length; i++) {
                    // Stops at the first bad creative, so creatives holds only the ones before it.
                    Creative creative = new Creative(jsonChain.get(i).toString());
                    if (creative.isError()){
                        // err is still empty at this point, so the stored message is exactly the
                        // creative's own.
                        this.setError(true, err.append(creative.getErrorMessage()).toString());
                        return;
                    }
                    this.creatives.add(creative);
                }
            }
            else {
                err.append("Bad server response").append(" - No ad");
                this.setError(true, err.toString());
                return;
            }
        }
    }

    private void setRefreshDelay(String delayString) {
        // optString returns an empty string for a missing key, and that case skips parsing.
        if (!delayString.contentEquals("")) {
            // A value such as "2.5" or "30s" throws NumberFormatException, which is swallowed, so
            // refreshDelay stays 0.
            try {
                int delay = Integer.parseInt(delayString);
                // Get milliseconds
                delay *= 1000;
                refreshDelay = delay;
            } catch (NumberFormatException e) {
            }
        }
    }

    public int getRefreshDelay() {
        return refreshDelay;
    }

    public int getRefreshMax() {
        return refreshMax;
    }
    
    private void setError(boolean yes, String errorMessage) {
        this.hasError = yes;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    protected boolean isError() {
        return this.hasError;
    }

}
