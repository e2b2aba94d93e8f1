// Stand-in for the IAB v3 helper class Purchase (no registry serves it): one owned item.
package com.velvetro.aspects.classes.google;

public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    /** 0 = purchased, as Google Play reports it. */
    public int getPurchaseState() {
        // Fixed here; the real Purchase reads it from Play's JSON.
        return 0;
    }
}
