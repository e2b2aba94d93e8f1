/*
 * Opens the buy action through the side panel's notifier rather than by tapping the drawer, then
 * clicks the lifetime subscription's action button in the dialog that appears. It checks three
 * results: the click event was logged, a purchase-finished broadcast carries the billing failure
 * message, and the purchase status still reads as not purchased.
 */
package com.elsanix.library.dialog;

import android.app.Dialog;
import android.content.Intent;

import com.elsanix.library.AppRunner;
import com.elsanix.library.R;
import com.elsanix.library.manager.InAppPurchaseManager;
import com.elsanix.library.manager.extra.InAppStatus;
import com.elsanix.library.model.DrawerItem;
import com.elsanix.library.notifier.ReceiverSidePanelActionsNotifier;
import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A purchase attempt through the "remove ads" dialog (the side panel's buy action) answers unpaid and leaves ads on. */
@RunWith(RobolectricTestRunner.class)
public class LimitsDialogTest {
    @Test
    public void purchaseAnswersUnpaidAndLeavesAdsOn() throws Exception {
        AppRunner.start("appstuff://searches");
        FlurryAgent.EVENTS.clear();
        // The drawer item uses the buy string id as both its id and its label, and position 0 is
        // passed as the selected index.
        new ReceiverSidePanelActionsNotifier().onNavigationDrawerItemSelected(new DrawerItem(R.string.id_drawer_buy, 0, R.string.id_drawer_buy), 0);
        AppRunner.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.subscription_lifetime).findViewById(R.id.button_action).performClick();
        AppRunner.settle();

        assertTrue(FlurryAgent.EVENTS.toString(), FlurryAgent.EVENTS.contains("Clicked to buy unlimited version"));
        // The broadcast action is the package name plus a fixed suffix, so the filter keeps only
        // purchase results; get() throws if none was sent.
        String finished = RuntimeEnvironment.getApplication().getPackageName() + ".ON_IAB_PURCHASE_FINISHED_RESULT";
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> finished.equals(i.getAction())).findFirst().get();
        assertEquals("Billing service unavailable on device.", result.getStringExtra("message"));
        assertEquals(InAppStatus.NOT_PURCHASED, InAppPurchaseManager.purchaseStatus());
    }
}
