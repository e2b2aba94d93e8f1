// Stand-in for com.amazon.device.iap.PurchasingListener (Amazon In-App Purchasing SDK, served by no
// registry). No Amazon Appstore runs here, so nothing calls it back.
package com.amazon.device.iap;

/**
 * Declares no callbacks, unlike Amazon's.
 */
public interface PurchasingListener {
}
