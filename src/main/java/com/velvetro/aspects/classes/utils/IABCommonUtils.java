/*
 * Sends app-wide broadcasts telling listeners that a purchase or subscription status changed, with
 * no extras attached.
 */
package com.velvetro.aspects.classes.utils;

import android.content.Intent;

import com.velvetro.app.VelvetroApplication;

public class IABCommonUtils {

    public static void broadcastPurchaseStatusChange(){
        // The action is prefixed with the package name, so for package a.b it becomes
        // a.b.ACTION_PURCHASE_STATUS_CHANGED, and receivers must register for that full string.
        Intent purchaseStatusChangedIntent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() +
                ".ACTION_PURCHASE_STATUS_CHANGED");
        VelvetroApplication.getInstanceAlt().sendBroadcast(purchaseStatusChangedIntent);
    }

    public static void broadcastSubscriptionStatusChange(){
        Intent purchaseStatusChangedIntent = new Intent(VelvetroApplication.getInstanceAlt().getPackageName() +
                ".ACTION_SUBSCRIPTION_STATUS_CHANGED");
        VelvetroApplication.getInstanceAlt().sendBroadcast(purchaseStatusChangedIntent);
    }

}
