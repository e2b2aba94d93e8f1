/*
 * Binds the base controller to a single NativeAd held in the ad field. loadAd builds that ad on
 * the first call and reuses it on later calls, and the fetch callbacks then either prepare and
 * process the ad or send a failure through the base class.
 */
package com.inmobi.ads.interstitial;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.core.AdRequest;
import com.inmobi.ads.core.AdRequestConfig;

public abstract class NativeAdController extends BaseAdController {
    public static final String TAG3 = "h";
    public NativeAd ad;

    /**
     * The first call builds the request with the mapped placement id; later calls keep the same ad
     * and refresh only its context and monetization context.
     */
    public final void loadAd(AdRequestConfig config, Context context) {
        if (ad == null) {
            AdRequest.Builder builder = new AdRequest.Builder("native", "InMobi");
            builder.inMobiPlacementId = BaseAdController.getInMobiPlacementId(config.placementId);
            builder.placementId = config.placementId;
            builder.monetizationContext = InMobiAdRequest.MonetizationContext.fromContext(context);
            builder.keywords = config.keywords;
            builder.extras = config.extras;
            ad = NativeAd.create(context, builder.build(), this, false);
        } else {
            ad.setContext(context);
            ad.setMonetizationContext(InMobiAdRequest.MonetizationContext.fromContext(context));
        }
        // These settings are applied in both branches, so each call replaces the previous keywords
        // and extras.
        ad.isPreload = false;
        ad.keywords = config.keywords;
        ad.setExtras(config.extras);
    }

    public final boolean isAdReady() {
        return ad != null && ad.isReady();
    }

    @Override
    public final AdSession getAdController() {
        return ad;
    }

    @Override
    public void onAdFetchSuccess() {
        super.onAdFetchSuccess();
        // A missing ad or response is reported as INTERNAL_ERROR with a null session, so
        // handleLoadFailure skips onLoadFinished, while failover still checks the ad through
        // getAdController.
        final InMobiAdRequestStatus status = new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR);
        if (ad == null) {
            onAdLoadFailed(null, status);
            return;
        }

        if (ad.getAdResponse() == null) {
            onAdLoadFailed(null, status);
        } else {
            ad.prepareAd();
            ad.processAd();
        }
    }

    @Override
    public void onAdFetchFailed(InMobiAdRequestStatus status) {
        // The current ad is passed as the session, and it may be null.
        onAdLoadFailed(ad, status);
    }
}
