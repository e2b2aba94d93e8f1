/*
 * Gson data holder with a getter and setter per field. SerializedName maps clientId, displayName
 * and lastFoundCount to client_id, display_name and last_found_count, while category, params and
 * frequency keep their own names as JSON keys.
 */
package com.elsanix.library.plugin.search.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the create (POST search/) and update (PUT search/{id}/) calls; params is the search's
 * query string, e.g. "query=bike&min_price=10". Fields left unset are left out of the body, so
 * the short update changes only what it sets.
 */
public final class CreateUpdateSearchAgentRequest {

    @SerializedName("client_id")
    private String clientId;
    private String category;
    @SerializedName("display_name")
    private String displayName;
    private String params;
    private String frequency;
    /**
     * Boxed, so an unset value stays null rather than false. isEnabled reads null as false, and
     * setEnabled boxes its argument, so once set the field is never null again.
     */
    private Boolean enabled;
    @SerializedName("last_found_count")
    private int lastFoundCount;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public boolean isEnabled() {
        return enabled != null && enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLastFoundCount() {
        return lastFoundCount;
    }

    public void setLastFoundCount(int lastFoundCount) {
        this.lastFoundCount = lastFoundCount;
    }
}
