package com.elsanix.agents.plugin.settings.model;

public final class SettingsResponse {

    private int statusCode;

    public void setStatusCode(int value) {
        this.statusCode = value;
    }

    /**
     * Integer division: any status of 200 or above counts, including 4xx and 5xx; 0 or 199 does
     * not.
     */
    public boolean isValid() {
        return this.statusCode / 100 >= 2;
    }

}
