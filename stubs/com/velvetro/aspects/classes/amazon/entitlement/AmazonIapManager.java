// Stand-in for the Amazon IAP sample's AmazonIapManager (no registry serves it): answers "not purchased"
// and "not available" for every sku; only a test's own setPurchased() call marks one purchased.
package com.velvetro.aspects.classes.amazon.entitlement;

import java.util.HashSet;
import java.util.Set;

public class AmazonIapManager {
    private static final AmazonIapManager instance = new AmazonIapManager();
    private final Set<String> skus = new HashSet<>();
    private final Set<String> purchased = new HashSet<>();
    private boolean active;

    public static AmazonIapManager getInstance() {
        return instance;
    }

    public synchronized void addRawSku(String sku) {
        skus.add(sku);
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    /** For tests only. */
    public synchronized void setPurchased(String sku, boolean value) {
        if (value) purchased.add(sku);
        else purchased.remove(sku);
    }

    public synchronized boolean isInAppPurchased(String sku) {
        return purchased.contains(sku);
    }

    public boolean isInAppAvailable(String sku) {
        return false;
    }
}
