/*
 * Waits for a purchase response as one pit stop in a larger flow. takeControl keeps the caller's
 * callback and starts a WaitForPurchaseResponseLPT job, passing it this object as its
 * WaitForPurchaseResponseLPTI. Through that interface the job can read six purchase flags and the
 * callback. Each flag getter asks InAppAspect for the value of one static field. The getter names
 * the field with a join point descriptor built once in the static initializer. interrupt cancels
 * the job, and releaseResources drops the stored references.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPT;
import com.elsanix.library.pitstop.core.threads.WaitForPurchaseResponseLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.annotations.services.InAppPurchased;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.aspects.classes.ObjectsArray;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_purchase_response)
public final class WaitForPurchaseResponse extends BasePitStop implements WaitForPurchaseResponseLPTI {
    private static final String TAG = WaitForPurchaseResponse.class.getSimpleName();

    /**
     * Each descriptor stands for a read of one annotated field: tjp_0 through tjp_5 follow the
     * field declaration order. A getter that passes the wrong descriptor would report another
     * SKU's state.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // The descriptor fields are declared above without initializers, so the values set here
        // are not overwritten later in class initialization.
        ajc$preClinit();
    }

    // Reads of these fields are resolved by the in-app aspect from the annotated SKU
    @InAppPurchased(sku = R.string.amazon_inapp_sku) private static Boolean isAmazonInAppPurchased;
    @InAppPurchased(sku = R.string.amazon_inapp_lifetime_sku) private static Boolean isAmazonInAppLifetime;
    @InAppPurchased(sku = R.string.amazon_subscription_no_ads_sku, subscription = true) private static Boolean isAmazonSubscriptionYear;
    @InAppPurchased(sku = R.string.google_inapp_sku) private static Boolean isGoogleInAppPurchased;
    @InAppPurchased(sku = R.string.google_inapp_lifetime_sku) private static Boolean isGoogleInAppLifetime;
    @InAppPurchased(sku = R.string.google_subscription_year_sku) private static Boolean isGoogleSubscriptionYear;

    /**
     * Kept so the job can fetch it through getCallback.
     */
    private Runnable callback;
    /**
     * Null before takeControl and after releaseResources.
     */
    private Job job;

    @Override
    public void takeControl(
            Integer id,
            Context context,
            final Object source,
            final Runnable callback,
            ObjectsArray args
    ) {
        // The callback is stored before lpt.start() so the job finds it even if it calls
        // getCallback at once.
        super.takeControl(id, context, source, callback, args);

        this.callback = callback;

        WaitForPurchaseResponseLPT lpt = new WaitForPurchaseResponseLPT(this);
        job = lpt.start();
    }

    @Override
    public void interrupt() {
        super.interrupt();

        // With no job, because control was never taken or resources were released, only the
        // superclass interrupt runs.
        if (job != null) {
            // TAG is the simple class name, so the message reads "WaitForPurchaseResponse was
            // canceled".
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
    }

    @Override
    public Boolean isAmazonInAppPurchased() {
        // The target is null because the field is static. The value comes from the aspect's around
        // advice, never from the field itself.
        return InAppAspect.aspectOf().aroundPurchased(null, ajc$tjp_0);
    }

    @Override
    public Boolean isAmazonInAppLifetime() {
        return InAppAspect.aspectOf().aroundPurchased(null, ajc$tjp_1);
    }

    @Override
    public Boolean isAmazonSubscriptionYear() {
        return InAppAspect.aspectOf().aroundPurchased(null, ajc$tjp_2);
    }

    @Override
    public Boolean isGoogleInAppPurchased() {
        return InAppAspect.aspectOf().aroundPurchased(null, ajc$tjp_3);
    }

    @Override
    public Boolean isGoogleInAppLifetime() {
        return InAppAspect.aspectOf().aroundPurchased(null, ajc$tjp_4);
    }

    @Override
    public Boolean isGoogleSubscriptionYear() {
        return InAppAspect.aspectOf().aroundPurchased(null, ajc$tjp_5);
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void releaseResources() {
        // This only drops references and does not cancel the job. Afterwards interrupt can no
        // longer reach the job, so a running job must be interrupted first.
        callback = null;
        job = null;
    }

    // The reads of the @InAppPurchased fields are woven to InAppAspect's around advice.
    private static void ajc$preClinit() {
        Factory factory = new Factory("WaitForPurchaseResponse.java", WaitForPurchaseResponse.class);
        // Each static part pairs the "field-get" kind with the field's name, declaring type and
        // Boolean type. InAppAspect can then find the field and its @InAppPurchased annotation.
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isAmazonInAppPurchased", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 21);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isAmazonInAppLifetime", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 22);
        ajc$tjp_2 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isAmazonSubscriptionYear", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 23);
        ajc$tjp_3 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppPurchased", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 24);
        ajc$tjp_4 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleInAppLifetime", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 25);
        ajc$tjp_5 = factory.makeSJP("field-get", factory.makeFieldSig("a", "isGoogleSubscriptionYear", "com.elsanix.library.pitstop.WaitForPurchaseResponse", "java.lang.Boolean"), 26);
    }
}
