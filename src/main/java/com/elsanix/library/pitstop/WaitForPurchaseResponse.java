package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPT;
import com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_purchase_response)
public final class WaitForPurchaseResponse extends BasePitStop implements WaitForPurchaseResponseLPTI {
    private static final String TAG = WaitForPurchaseResponse.class.getSimpleName();

    // Reads of these fields are resolved by the in-app aspect from the annotated SKU
    @InAppPurchased(sku = R.string.amazon_inapp_sku) private static Boolean isAmazonInAppPurchased;
    @InAppPurchased(sku = R.string.amazon_inapp_lifetime_sku) private static Boolean isAmazonInAppLifetime;
    @InAppPurchased(sku = R.string.amazon_subscription_no_ads_sku, subscription = true) private static Boolean isAmazonSubscriptionYear;
    @InAppPurchased(sku = R.string.google_inapp_sku) private static Boolean isGoogleInAppPurchased;
    @InAppPurchased(sku = R.string.google_inapp_lifetime_sku) private static Boolean isGoogleInAppLifetime;
    @InAppPurchased(sku = R.string.google_subscription_year_sku) private static Boolean isGoogleSubscriptionYear;

    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(
            Integer id,
            Context context,
            final Object source,
            final Runnable callback,
            ObjectsArray args
    ) {
        super.takeControl(id, context, source, callback, args);

        // The callback is stored before the thread starts, so a getCallback call from the thread
        // right after start already sees it.
        this.callback = callback;

        WaitForPurchaseResponseLPT lpt = new WaitForPurchaseResponseLPT(this);
        job = lpt.start();
    }

    @Override
    public void interrupt() {
        super.interrupt();

        // The job is only set once takeControl has run, and releaseResources clears it, so an
        // interrupt before start or after release cancels nothing.
        if (job != null) {
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
    }

    /**
     * The getters return the boxed Boolean as it is, so a caller that unboxes it must handle null.
     */
    @Override
    public Boolean isAmazonInAppPurchased() {
        return isAmazonInAppPurchased;
    }

    @Override
    public Boolean isAmazonInAppLifetime() {
        return isAmazonInAppLifetime;
    }

    @Override
    public Boolean isAmazonSubscriptionYear() {
        return isAmazonSubscriptionYear;
    }

    @Override
    public Boolean isGoogleInAppPurchased() {
        return isGoogleInAppPurchased;
    }

    @Override
    public Boolean isGoogleInAppLifetime() {
        return isGoogleInAppLifetime;
    }

    @Override
    public Boolean isGoogleSubscriptionYear() {
        return isGoogleSubscriptionYear;
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void releaseResources() {
        // After this, getCallback returns null and interrupt no longer reaches the job.
        callback = null;
        job = null;
    }
}
