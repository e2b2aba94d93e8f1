/*
 * Wraps one interstitial ad session behind the controller callbacks. The first prepareAd builds
 * the session, and later calls reuse it. A fetch success either reports a load or sets
 * pendingShow, so that the next onAdLoadSucceeded starts a show instead of reporting a second
 * load. Show and bitmap failures run on the executor: they try failover, and if that fails they
 * reset or dismiss the ad.
 */
package com.inmobi.ads.interstitial;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.core.AdItem;
import com.inmobi.ads.core.AdRequest;
import com.inmobi.ads.core.AdRequestConfig;
import com.inmobi.commons.utils.Logger;

public abstract class InterstitialAdBase extends BaseAdController {
  public static final String TAG = "f";

  /** The ad engine. */
  public InterstitialAdEngine adEngine;

  /**
   * Set after a fetch success reports a load, or after a successful failover; onAdLoadSucceeded
   * clears it when it acts on it.
   */
  public boolean pendingShow;
  /**
   * When true, dispatchLoadFailure treats load failures as show failures; nothing in this class
   * sets it.
   */
  public boolean showFailed;

  /**
   * Calls the superclass directly, skipping the overridden onAdLoadSucceeded, so a pending show
   * can never swallow this report.
   */
  public void notifyLoadSucceeded() {
    super.onAdLoadSucceeded();
  }

  /** Reset ad state. */
  public void resetAdState() {
    // The ad is discarded first; with no session, a reset only discards.
    super.discardAd();
    if (null != adEngine) {
      adEngine.G();
    }
  }

  /**
   * @param adRequestConfig The request configuration
   * @param context Context object
   * @param isNative is this is a native canned ad
   */
  public final void prepareAd(final AdRequestConfig adRequestConfig, final Context context,
      boolean isNative) {
    // The request builder only runs on the first call, so later configs change context, extras and
    // keywords but not placement ids; adRequestConfig must be non-null.
    if (null == adEngine)

    {
      final AdRequest.Builder builder = new AdRequest.Builder("int", "InMobi");
      builder.inMobiPlacementId = getInMobiPlacementId(adRequestConfig.placementId);
      builder.placementId = adRequestConfig.placementId;
      builder.keywords = adRequestConfig.keywords;
      builder.extras = adRequestConfig.extras;
      final AdRequest adRequest = builder.build();

      // isNative picks which factory creates the session.
      if (isNative) {
        adEngine = InterstitialAdEngine.b(context, adRequest, this);
      } else {
        adEngine = InterstitialAdEngine.a(context, adRequest, this, false);
      }
    }
    adEngine.a(context);
    adEngine.a(adRequestConfig.extras);
    adEngine.c_3 = adRequestConfig.keywords;
    // Set the monetization context
    adEngine.a(InMobiAdRequest.MonetizationContext.MONETIZATION_CONTEXT_ACTIVITY);

    // The extra session call is made only when preloading is requested.
    if (adRequestConfig.preload) {
      adEngine.af();
    }

    adEngine.h_3 = false;
  }

  @Override
  public void onAdFetchSuccess() {
    super.onAdFetchSuccess();
    // The same INTERNAL_ERROR status covers both a missing session and a missing ad item.
    final InMobiAdRequestStatus status = new InMobiAdRequestStatus(StatusCode.INTERNAL_ERROR);

    if (null == adEngine) {
      onAdLoadFailed(null, status);
      return;
    }

    AdItem adItem = adEngine.v();

    if (adItem == null) {
      onAdLoadFailed(null, status);
      return;
    }

    // When this session check returns true, nothing is reported here.
    if (!adEngine.ae()) {
      if (!adItem.f()) {
        notifyLoadSucceeded();
        // the next load success is handled as a show request
        this.pendingShow = true;
      } else {
        adEngine.X();
        adEngine.T();
      }
    }
  }

  @Override
  public void onAdFetchFailed(InMobiAdRequestStatus status) {
    onAdLoadFailed(this.adEngine, status);
  }

  @Override
  public final void onAdLoadSucceeded() {
    // The flag is consumed before showing; if the session is gone, the show-failure path runs
    // instead.
    if (pendingShow) {
      pendingShow = false;
      if (adEngine != null) {
        adEngine.d(this);
      } else {
        onAdShowFailed();
      }
    } else {
      notifyLoadSucceeded();
    }
  }

  @Override
  final void dispatchLoadFailure(AdSession session, InMobiAdRequestStatus status) {
    if (showFailed) {
      onAdShowFailed();
    } else {
      super.dispatchLoadFailure(session, status);
    }
  }

  public abstract void dismissAd();

  @Override
  public final void onAdShowFailed() {
    // Runs on the executor, not the caller's thread; a successful failover re-arms pendingShow so
    // its load success triggers the show.
    executor.submit(new Runnable() {
      @Override
      public final void run() {
        if (tryFailover()) {
          InterstitialAdBase.this.pendingShow = true;
        } else {
          Logger.a(Logger.InternalLogLevel.ERROR, InMobiInterstitial.class.getSimpleName(),
              "Unable to Show Ad, canShowAd Failed");
          resetAdState();
        }
      }
    });
  }

  @Override
  public final void onAdDismissed() {
    // dismissAd only runs when the session flag is clear; the flag is then always cleared.
    if (!adEngine.x) {
      dismissAd();
    }
    adEngine.x = false;
  }

  @Override
  public final AdSession getAdController() {
    return adEngine;
  }

  @Override
  public void onShowTimeOut() {
    final AdSession adController = this.adEngine;
    if (null != adController) {
      // In any state other than 7 or 8 the ad is reset; in those two, the flag is cleared and the
      // session is handed this controller.
      if (adController.state != 7 && adController.state != 8) {
        resetAdState();
      } else {
        if (null != this.adEngine) {
          this.adEngine.x = false;
        }
        adController.c(this);
      }
    }
  }

  @Override
  public void onBitmapFailure() {
    executor.submit(new Runnable() {
      @Override
      public final void run() {
        if (tryFailover()) {
          InterstitialAdBase.this.pendingShow = true;
        } else {
          Logger.a(Logger.InternalLogLevel.ERROR, InMobiInterstitial.class.getSimpleName(),
              "Ad will be dismissed, Internal error");
          // Clearing the flag first makes the following onAdDismissed take its dismissAd branch.
          if (null != adEngine) {
            adEngine.x = false;
          }
          discardAd();
          onAdDismissed();
        }
      }
    });
  }

  /**
   * @param ad the AdSession
   * @param requestStatus the request status
   */
  @Override
  public final void onAdLoadFailed(AdSession ad, InMobiAdRequestStatus requestStatus) {
    // Only a non-null AD_ACTIVE status goes to handleLoadFailure; a null status or any other code
    // goes to the superclass.
    if (null != requestStatus && StatusCode.AD_ACTIVE.equals(requestStatus.getStatusCode()))
      handleLoadFailure(ad, requestStatus);
    else
      super.onAdLoadFailed(ad, requestStatus);
  }
}
