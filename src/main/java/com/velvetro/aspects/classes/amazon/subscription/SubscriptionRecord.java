/*
 * Holds one subscription receipt as plain mutable fields filled through setters. from and to are
 * longs, matching the INTEGER date_from and date_to columns, and to stays 0 until it is set.
 */
package com.velvetro.aspects.classes.amazon.subscription;

/** One stored Amazon subscription receipt: who, which sku, and the period it covers. */
public class SubscriptionRecord {
    private String amazonReceiptId;
    private String amazonUserId;
    private long from;
    private long to;
    private String sku;

    public void setAmazonReceiptId(String amazonReceiptId) {
        this.amazonReceiptId = amazonReceiptId;
    }

    public void setAmazonUserId(String amazonUserId) {
        this.amazonUserId = amazonUserId;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
