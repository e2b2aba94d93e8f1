/*
 * Supplies WaitForPurchaseResponseLPT with nullable purchase statuses, where null keeps it
 * polling, plus an optional callback and a cleanup hook.
 */
package com.elsanix.library.pitstop.core.threads

interface WaitForPurchaseResponseLPTI {
    val isGoogleInAppLifetime: Boolean?
    val isGoogleInAppPurchased: Boolean?
    val isGoogleSubscriptionYear: Boolean?
    val isAmazonInAppLifetime: Boolean?
    val isAmazonInAppPurchased: Boolean?
    val isAmazonSubscriptionYear: Boolean?

    val callback: Runnable?

    fun releaseResources()
}
