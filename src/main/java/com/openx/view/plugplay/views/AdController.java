/*
 * Turns the fields an AdView sets into an AdConfig, places it on the AdLoadManager's shared
 * request and starts loading. The first ad of each response is reported as loaded. When
 * autoDisplayOnLoad is set, that ad replaces the previous one, this controller is registered for
 * browser and click events, and the next refresh is scheduled. Visibility pauses or resumes that
 * refresh.
 */
package com.openx.view.plugplay.views;

import android.content.Context;

import com.openx.view.plugplay.ads.Ad;
import com.openx.view.plugplay.ads.AdRequest.AdSize;
import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.listeners.AdStatusListener;
import com.openx.view.plugplay.loader.AdLoadManager;
import com.openx.view.plugplay.loader.AdLoadManagerListener;
import com.openx.view.plugplay.models.AdConfig;
import com.openx.view.plugplay.models.AdRequest;
import com.openx.view.plugplay.models.AutoPreloadSettings;
import com.openx.view.plugplay.models.CreativeBase;
import com.openx.view.plugplay.models.RefreshSettings;
import com.openx.view.plugplay.models.events.AdParseResult;
import com.openx.view.plugplay.network.params.AdRequestProvider;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.response.AdResponse2;
import com.openx.view.plugplay.views.container.BaseAdView;

/**
 * Loads the ads of one AdView through an AdLoadManager, shows them when autoDisplayOnLoad is set,
 * and schedules the next refresh after each display.
 */
public class AdController implements AdLoadManagerListener, com.openx.view.plugplay.core.AdEventListener, AdStatusListener {
    /** Settings the AdView changes before or between loads. */
    public static class RefreshState {
        public final RefreshSettings settings = new RefreshSettings();
    }

    /** The ad server site ("domain") of the ad unit. */
    public String adConfig;
    public String placementId;
    public String adUnitId;
    public AdSize adType;
    public boolean autoDisplayOnLoad = true;
    public AdRequestProvider userParameters;
    public String htmlToLoad;
    public final RefreshState refreshable = new RefreshState();

    private final AdLoadListener listener;
    private final AdLoadManager manager;
    private Ad displayedAd;

    /**
     * The manager is created with this controller as its listener, so the responses and failures
     * of loadAd come back here.
     */
    public AdController(Context context, AdLoadListener listener) throws AdException {
        this.listener = listener;
        this.manager = new AdLoadManager(context, this);
    }

    /**
     * Reads the public fields at call time, so changes made between loads apply to the next one.
     */
    public void load() {
        AdConfig config = new AdConfig();
        config.domain = adConfig;
        config.requestProvider = userParameters;
        config.adUnitConfig.adUnitId = adUnitId;
        config.adUnitConfig.html = htmlToLoad;
        boolean interstitial = adType == AdSize.INTERSTITIAL;
        // Markup takes precedence over size: htmlToLoad with VIDEO still gives
        // ARBITRARY_HTML_BANNER, and with INTERSTITIAL it gives ARBITRARY_HTML_INTERSTITIAL.
        if (htmlToLoad != null) {
            config.adUnitConfig.adType = interstitial ? AdConfig.AdType.ARBITRARY_HTML_INTERSTITIAL : AdConfig.AdType.ARBITRARY_HTML_BANNER;
        } else if (adType == AdSize.VIDEO) {
            config.adUnitConfig.adType = AdConfig.AdType.VAST;
        } else {
            // Any size other than INTERSTITIAL or VIDEO, null included, gives BANNER.
            config.adUnitConfig.adType = interstitial ? AdConfig.AdType.INTERSTITIAL : AdConfig.AdType.BANNER;
        }
        // The manager's own request object is filled in place rather than replaced.
        AdRequest request = manager.refreshState;
        request.adConfig = config;
        RefreshSettings settings = refreshable.settings;
        request.autoRefreshDelay = settings.autoRefreshDelay;
        request.autoRefreshMax = settings.autoRefreshMax;
        // Preload settings are written only when video properties exist; otherwise whatever the
        // request already holds stays.
        if (settings.interstitialVideoProperties != null) {
            request.autoPreloadSettings = new AutoPreloadSettings();
            request.autoPreloadSettings.autoPreload = settings.interstitialVideoProperties.preloadEnabled;
            request.autoPreloadSettings.autoPreloadMode = settings.interstitialVideoProperties.preloadType;
        }
        manager.loadAd();
    }

    @Override
    public void onResponseReceived(AdResponse2 response) {
        // A null response, a null list and an empty list all count as a failure with the same
        // fixed message.
        if (response == null || response.ads == null || response.ads.isEmpty()) {
            listener.onAdFailed(new AdException("SDK internal error", "No ad in response"));
            return;
        }
        // Only the first ad is used; any further ads in the response are ignored.
        Ad ad = response.ads.get(0);
        listener.onAdLoaded(ad);
        // With autoDisplayOnLoad off, the ad is only reported as loaded and no refresh is
        // scheduled here.
        if (autoDisplayOnLoad) {
            // The old ad is reported as removed before it is released, so listeners still see it
            // intact.
            if (displayedAd != null) {
                listener.onAdRemoved(displayedAd);
                displayedAd.release();
            }
            displayedAd = ad;
            // links of the shown creative open in the ad browser, whose close comes back here
            com.openx.view.plugplay.dialog.PlugPlayManager.getInstance().adEventListener = this;
            if (ad.getView() instanceof BaseAdView) {
                ((BaseAdView) ad.getView()).listener = this; // and tell the ad's clicks here
            }
            listener.onAdDisplayed(ad);
            // Refresh is scheduled only after a display, never after a failure.
            manager.scheduleRefresh();
        }
    }

    @Override
    public void onBrowserClosed() {
        listener.onClickThroughClosed(displayedAd);
    }

    /** The shown creative's web view opened a link ("open " + url): the ad was clicked. */
    @Override
    public void onMessage(String message) {
        // For the message "open X" the clicked URL reported is "X". Messages without that prefix,
        // or arriving when no ad is displayed, are ignored.
        if (message.startsWith("open ") && displayedAd != null) {
            if (displayedAd.creativeModel instanceof CreativeBase) {
                ((CreativeBase) displayedAd.creativeModel).onEvent(AdParseResult.AD_CLICK);
            }
            listener.onAdClicked(displayedAd, message.substring("open ".length()));
        }
    }

    @Override
    public void onError(AdException adException) {
    }

    @Override
    public void onWarning(String warning) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onManagerFailed(AdException exp) {
        // Load failures from the manager are passed to the listener unchanged.
        listener.onAdFailed(exp);
    }

    /** Pauses refresh while the view is hidden; resumes it once an ad has been displayed. */
    public void onVisibilityChanged(int visibility) {
        // Any state other than VISIBLE pauses refresh. Becoming visible resumes it only when the
        // listener reports a displayed ad, so no refresh starts before the first display.
        if (!AdUtils.isVisible(visibility)) {
            manager.pauseRefresh();
        } else if (listener.isAdDisplayed()) {
            manager.resumeRefresh();
        }
    }

    public void release() {
        manager.stopLoading();
        // Clears the shared listener only if it still points here, so a controller registered
        // later is not unhooked.
        if (com.openx.view.plugplay.dialog.PlugPlayManager.getInstance().adEventListener == this) {
            com.openx.view.plugplay.dialog.PlugPlayManager.getInstance().adEventListener = null;
        }
    }
}
