// Stand-in for com.amazon.device.iap.PurchasingService (Amazon In-App Purchasing SDK, served by no
// registry): keeps the listener and the requests; there is no Amazon Appstore on this device, so
// no request is answered and nothing is ever purchased through it.
package com.amazon.device.iap;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class PurchasingService {
    public static PurchasingListener listener;
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    /**
     * Returns no RequestId, unlike Amazon's PurchasingService, and only records the request in
     * REQUESTS.
     */
    public static void getProductData(Set<String> skus) {
        REQUESTS.add("productData " + skus);
    }

    public static void getUserData() {
        REQUESTS.add("userData");
    }

    public static void getPurchaseUpdates(boolean reset) {
        REQUESTS.add("purchaseUpdates " + reset);
    }
}
