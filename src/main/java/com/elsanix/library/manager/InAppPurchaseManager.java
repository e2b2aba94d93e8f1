/*
 * purchaseStatus never reads the annotated fields; it asks InAppAspect about each item through a
 * field-get static part. The class initializer builds those parts once, in FIELDS order, before
 * any caller can reach purchaseStatus.
 */
package com.elsanix.library.manager;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.extra.InAppStatus;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.services.InAppAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Purchase state of the "no ads" items: PURCHASED once any of them is owned, NOT_PURCHASED when the
 * store answered and none is, UNDEFINED while the store has not answered. The "not purchased" debug
 * switch forces NOT_PURCHASED. Reads of the annotated fields are resolved by InAppAspect.
 */
public final class InAppPurchaseManager {

    /**
     * Each annotation names the string resource of one store item's sku, and only the Amazon
     * yearly subscription sets subscription = true.
     */
    @InAppPurchased(sku = R.string.amazon_inapp_sku) private static Boolean isAmazonInAppPurchased;
    @InAppPurchased(sku = R.string.amazon_inapp_lifetime_sku) private static Boolean isAmazonInAppLifetime;
    @InAppPurchased(sku = R.string.amazon_subscription_no_ads_sku, subscription = true) private static Boolean isAmazonSubscriptionYear;
    @InAppPurchased(sku = R.string.google_inapp_sku) private static Boolean isGoogleInAppPurchased;
    @InAppPurchased(sku = R.string.google_inapp_lifetime_sku) private static Boolean isGoogleInAppLifetime;
    @InAppPurchased(sku = R.string.google_subscription_year_sku) private static Boolean isGoogleSubscriptionYear;

    /**
     * Repeats the annotated field names in declaration order. Each name becomes the field
     * signature of one static part, so renaming a field above without renaming it here leaves a
     * signature for a field that does not exist.
     */
    private static final String[] FIELDS = {"isAmazonInAppPurchased", "isAmazonInAppLifetime", "isAmazonSubscriptionYear",
            "isGoogleInAppPurchased", "isGoogleInAppLifetime", "isGoogleSubscriptionYear"};
    private static final JoinPoint.StaticPart[] ajc$tjp = new JoinPoint.StaticPart[FIELDS.length];

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("InAppPurchaseManager.java", InAppPurchaseManager.class);
        for (int i = 0; i < FIELDS.length; i++) {
            ajc$tjp[i] = factory.makeSJP("field-get", factory.makeFieldSig("10", FIELDS[i],
                    "com.elsanix.library.manager.InAppPurchaseManager", "java.lang.Boolean"), 0);
        }
    }

    private InAppPurchaseManager() {
    }

    public static InAppStatus purchaseStatus() {
        // The debug switch is read first, so it wins even over an owned item.
        if (Prefs.getInstance().getUserPreferences().notPurchased().get()) {
            return InAppStatus.NOT_PURCHASED;
        }
        InAppStatus status = InAppStatus.UNDEFINED;
        for (JoinPoint.StaticPart field : ajc$tjp) {
            // Example: answers null, FALSE, TRUE stop at the third item with PURCHASED. Null, then
            // FALSE, then only nulls end as NOT_PURCHASED. Six nulls leave UNDEFINED.
            Boolean purchased = InAppAspect.aspectOf().aroundPurchased(null, field);
            if (Boolean.TRUE.equals(purchased)) {
                return InAppStatus.PURCHASED;
            }
            // A FALSE only lowers UNDEFINED to NOT_PURCHASED, and the loop goes on, so a later
            // TRUE still wins.
            if (purchased != null) {
                status = InAppStatus.NOT_PURCHASED;
            }
        }
        return status;
    }
}
