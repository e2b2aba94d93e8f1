package com.elsanix.agents.plugin.settings.model;

public final class SettingsResponse {

    private int statusCode;

    public void setStatusCode(int value) {
        this.statusCode = value;
    }

    /**
     * Integer division: any status from 200 to 399 counts; 0, 199, 4xx and 5xx do
     * not.
     */
    public boolean isValid() {
        return this.statusCode / 100 >= 2 && this.statusCode / 100 < 4;
    }

}
