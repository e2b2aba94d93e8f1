/*
 * Parses one creative's JSON object into public string fields, then flags an error if html or ts
 * is empty. Every field is read before the checks, so all of them are filled even when an error is
 * set.
 */
package com.openx.view.plugplay.response;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Creative {


    private boolean error;
    private String errorMessage;

    public boolean fallback;
    protected String html;
    /**
     * Not filled by this parser; AdResponse2 builds it from the record template and the timestamp.
     */
    public String recordUrl;
    public String timestamp;
    public String type;
    public String mediationUrl;
    public String width;
    public String height;
    public String pubRev;
    public String pubRevRounded;
    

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

    public String getHtml() {
        return html;
    }
    

    /**
     * html is checked before ts, so only the first missing field is reported.
     */
    public Creative(String response) throws JSONException {
        StringBuilder err = new StringBuilder();
        JSONObject obj = new JSONObject(response);
        // optBoolean yields false when is_fallback is missing or is not a boolean.
        this.fallback = obj.optBoolean("is_fallback");

        this.html = obj.optString("html");
        this.timestamp = obj.optString("ts");
        this.type = obj.optString("type");
        this.mediationUrl = obj.optString("mediation_url");
        this.width = obj.optString("width");
        this.height = obj.optString("height");
        this.pubRev = obj.optString("pub_rev");
        this.pubRevRounded = obj.optString("pub_rev_rounded");


        // optString returns an empty string for missing keys, so these checks catch absent fields
        // as well as empty ones.
        if (TextUtils.isEmpty(this.html)) {
            err.append("Bad server response").append(" - [Unable to extract html from JSON dict]");
            this.setError(true, err.toString());
        }
        else if(TextUtils.isEmpty(this.timestamp)) {
            err.append("Bad server response").append(" - [Unable to extract ts from JSON dict]");
            this.setError(true, err.toString());
        }
    }
}
