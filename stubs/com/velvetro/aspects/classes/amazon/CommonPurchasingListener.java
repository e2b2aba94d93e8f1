// Stand-in for the Amazon IAP sample's purchasing listener (no registry serves it); the Amazon
// store stand-in never calls back, so it has nothing to handle.
package com.velvetro.aspects.classes.amazon;

import com.amazon.device.iap.PurchasingListener;

public class CommonPurchasingListener implements PurchasingListener {
}
