/*
 * Immutable value pairing a SKU string with a marketplace string, usable as a map or set key
 * because equality and hashing both cover the two fields.
 */
package com.velvetro.aspects.classes.amazon.subscription;

public final class SubscriptionSku {

    private final String sku;
    private final String marketplace;

    public SubscriptionSku(String sku, String marketplace) {
        this.sku = sku;
        this.marketplace = marketplace;
    }

    public String getSku() {
        return sku;
    }

    public String getMarketplace() {
        return marketplace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubscriptionSku that = (SubscriptionSku) o;

        // Null-safe comparison: two null marketplaces are equal, while a null and a non-null one
        // are not.
        if (marketplace != null ? !marketplace.equals(that.marketplace) : that.marketplace != null)
            return false;
        return sku != null ? sku.equals(that.sku) : that.sku == null;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so an instance with both fields null hashes to 31 * 0 + 0 = 0.
        int result = sku != null ? sku.hashCode() : 0;
        result = 31 * result + (marketplace != null ? marketplace.hashCode() : 0);
        return result;
    }
}
