/*
 * Wraps an ad controller in a FrameLayout so that ads it loads can be shown in place and their
 * events passed on to registered listeners. The constructor stores the unit settings, registers a
 * refresh callback, starts the SDK context and builds an AdController wired to loadListener.
 * loadAd either runs the controller's load or, before the SDK is initialized, sets a flag that the
 * refresh callback later acts on. The controller reports back through loadListener, which records
 * the pending and displayed ads, swaps the displayed ad's view into this layout, and posts each
 * event to every listener on the Activity's UI thread. The remaining setters and getters read and
 * write the controller's refresh settings, and destroy releases the controller, one ad and the
 * overlay.
 */
package com.openx.view.plugplay.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.openx.view.plugplay.models.AdEventData;
import com.openx.view.plugplay.ads.CreativeModel;
import com.openx.view.plugplay.dialog.AdOverlay;
import com.openx.view.plugplay.core.InterstitialListener;
import com.openx.view.plugplay.dialog.InterstitialVideoProperties;
import com.openx.view.plugplay.dialog.PlugPlayManager;
import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.models.CreativeBase;
import com.openx.view.plugplay.models.events.AdParseResult;
import com.openx.view.plugplay.network.params.AdRequestProvider;
import com.openx.view.plugplay.config.AdConstants;
import com.openx.view.plugplay.signal.AdSdkContext;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.utils.logging.Logger;

import java.util.ArrayList;

public class AdView extends FrameLayout implements AdView2 {

    private static String TAG = "a";

    private String autoRefreshMax;
    private String adConfig;
    private String autoDisplayOnLoad;
    private String autoRefreshDelay;
    private String flexAdSize;
    public String adUnitId;
    private String placementId;
    private com.openx.view.plugplay.ads.AdRequest.AdSize adType;

    /**
     * Last visibility passed to the controller; it starts from getVisibility() in initialize and
     * is compared against each window focus change.
     */
    private int visibility;

    /**
     * Created in configureController during construction; most accessors below go through it and
     * catch the NullPointerException if it is null.
     */
    public AdController adController;
    /**
     * Set only in onAdDisplayed; a non-null value makes isAdDisplayed true and backs
     * getCreativeModel and getCreativeView.
     */
    private com.openx.view.plugplay.ads.Ad loadedAd;
    /**
     * Set in onAdLoaded; destroy releases it only when no ad has been displayed.
     */
    private com.openx.view.plugplay.ads.Ad pendingAd;
    private Context context;
    /**
     * Listeners in registration order; a listener added twice is notified twice, since nothing
     * checks for duplicates.
     */
    private ArrayList<com.openx.view.plugplay.listeners.AdEventListener> listeners = new ArrayList<>();
    protected PlugPlayManager sdkSettings;
    public PlugPlayManager.AdInfo adInfo;
    private AdOverlay interstitialOverlay;

    /**
     * Set by loadAd while the SDK is not initialized and cleared by the registered refresh
     * callback after it runs the load.
     */
    private boolean pendingLoad = false;

    /**
     * The fields are assigned before initialize because configureController copies them into the
     * controller; placementId is still null at that point. Any failure during setup surfaces as an
     * AdException.
     */
    public AdView(Context context, String adUnitId, String adConfig, com.openx.view.plugplay.ads.AdRequest.AdSize adType) throws AdException {
        super(context);
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
        this.adType = adType;

        initialize();
    }

    /**
     * Order matters: visibility is captured first for later focus comparisons, and the controller
     * is built before adInfo is read. Any exception, checked or not, is wrapped in an AdException
     * carrying its stack trace.
     */
    private void initialize() throws AdException {
        try {
            visibility = getVisibility();
            // The callback is registered before the SDK context is initialized, so a deferred
            // loadAd can be picked up once the SDK reports it is ready.
            AdConstants.registerRefreshable(context, new com.openx.view.plugplay.signal.api.Refreshable() {
                @Override
                public void refresh() {
                    // Runs only when loadAd() was deferred; the flag is cleared after the load so
                    // one deferred call produces one load.
                    if (pendingLoad) {
                        loadAd();
                        pendingLoad = false;
                    }
                }
            });
            // The application context is passed so the SDK does not hold on to this view's
            // Activity.
            AdSdkContext.getInstance().initialize(context.getApplicationContext());
            sdkSettings = PlugPlayManager.getInstance();
            configureController();
            adInfo = sdkSettings.adInfo;
        } catch (Exception e) {
            throw new AdException("Initialization failed",
                    "AdView initialization failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * The controller must exist before the setters run, because each of them writes into
     * adController or its refreshable settings.
     */
    private void configureController() throws AdException {
        // loadListener is a field initializer, which Java runs before the constructor body, so it
        // is already non-null when passed here.
        adController = new AdController(context, loadListener);
        adController.adConfig = adConfig;
        adController.placementId = placementId;
        adController.adUnitId = adUnitId;
        adController.adType = adType;
        // These setters run with the string fields, which no code here assigns, so they fall back
        // to their defaults.
        setAutoDisplayOnLoad(autoDisplayOnLoad);
        setAutoRefreshDelay(autoRefreshDelay);
        setAutoRefreshMax(autoRefreshMax);
        setFlexAdSize(flexAdSize);
    }

    /**
     * If adController is null, the NullPointerException is caught and logged and the parameters
     * are dropped.
     */
    public void setUserParameters(AdRequestProvider userParameters) {
        try {
            adController.userParameters = userParameters;
        } catch (Exception e) {
            Logger.log(context, TAG, Log.getStackTraceString(e));

        }
    }

    /**
     * Returns null both when no parameters were set and when the controller is missing.
     */
    public AdRequestProvider getUserParameters() {
        try {
            return adController.userParameters;
        } catch (Exception e) {
            Logger.log(context, TAG, Log.getStackTraceString(e));

        }
        return null;
    }

    /**
     * Listeners added after an event has fired do not receive that event; only later events reach
     * them.
     */
    public void addListener(com.openx.view.plugplay.listeners.AdEventListener listener) {
        try {
            listeners.add(listener);
        } catch (Exception e) {
            Logger.log(context, TAG, Log.getStackTraceString(e));
        }
    }

    public void loadAd() {
        // Until the SDK is ready the load is deferred and retried from the registered callback
        if (!AdConstants.sdkInitialized) {
            pendingLoad = true;
            return;
        }

        try {
            // The result does not come back from this call; the controller reports success or
            // failure through loadListener.
            adController.load();
        } catch (final Exception e) {
            // Listener callbacks are posted through runOnUiThread, so the context must be an
            // Activity or the cast throws ClassCastException.
            if (context != null) {
                Logger.log(context, TAG, Log.getStackTraceString(e));
                // Each listener gets its own posted Runnable, so one listener throwing on the UI
                // thread does not stop the others from being posted.
                for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The caught exception is wrapped so listeners always receive an
                            // AdException, with the original message as detail.
                            listener.adDidFailToLoad(AdView.this, new AdException("SDK internal error", e.getMessage()));
                        }
                    });
                }
            }
        }
    }

    /**
     * Forwards interstitial close and click-through close to the listeners; the close also records
     * an AD_CLOSE event on the creative model first.
     */
    private InterstitialListener interstitialListener = new InterstitialListener() {

        @Override
        public void onInterstitialClosed() {
            // getCreativeModel is null until an ad is displayed, and instanceof is false for null,
            // so no event is sent before that.
            if(getCreativeModel() instanceof CreativeBase) {
                ((CreativeBase)getCreativeModel()).onEvent(AdParseResult.AD_CLOSE);
            }
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                if (context != null) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override public void run() { listener.adInterstitialDidClose(AdView.this); }
                    });
                }
            }
        }

        @Override
        public void onClickThroughClosed() {
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                if (context != null) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override public void run() { listener.adClickThroughDidClose(AdView.this); }
                    });
                }
            }
        }
    };

    /**
     * Callbacks from the controller; each updates this view's ad state where needed, then posts
     * the event to every listener on the UI thread, skipping all posting when the context is null.
     */
    private AdLoadListener loadListener = new AdLoadListener() {

        @Override
        public void onAdLoaded(com.openx.view.plugplay.ads.Ad ad) {

            // A loaded ad is held as pending until displayed; destroy() releases it only when
            // nothing was displayed.
            pendingAd = ad;

            try {
                // creativeId keeps its default when the ad has no creative model, so listeners
                // still receive event data.
                AdEventData eventData = new AdEventData();
                if (ad.creativeModel != null) {
                    eventData.creativeId = ad.creativeModel.creativeId;
                }

                for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                    if (context != null) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.adDidLoad(AdView.this, eventData);
                            }
                        });
                    }
                }
            }
            catch (Exception e) {
                // Exceptions while building the event data or posting are logged, not rethrown, so
                // the controller's load flow continues.
                Logger.log(context, TAG, "adLoaded failed: " + Log.getStackTraceString(e));
            }
        }

        @Override
        public void onAdDisplayed(com.openx.view.plugplay.ads.Ad ad) {
            // The displayed ad replaces any earlier one here; the earlier ad's view is not removed
            // by this method.
            loadedAd = ad;
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.adDidDisplay(AdView.this);
                        }
                    });
                }
            }

            // Removing the view first keeps addView from throwing when the same view is shown
            // again on refresh.
            if (loadedAd.getView() != null) {
                // Logged once per displayed ad that has a view; ads without a view still notify
                // listeners but add nothing to the layout.
                Logger.log(TAG, "refresh: Ad shown");
                removeView(loadedAd.getView());
                addView(loadedAd.getView());
                loadedAd.onShown();
            }
        }

        @Override
        public void onAdFailed(final AdException exception) {
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.adDidFailToLoad(AdView.this, exception);
                        }
                    });
                }
            }
        }

        @Override
        public void onAdRemoved(com.openx.view.plugplay.ads.Ad ad) {

            // Only the currently displayed ad's view is removed; removal events for other ads are
            // ignored.
            if (loadedAd != null && loadedAd.equals(ad)) {
                removeView(loadedAd.getView());
            }
        }

        // Carries no ad, so it changes no state here and only notifies listeners.
        @Override public void onAdCompleted() {
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                if (context != null) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.adDidComplete(AdView.this);
                        }
                    });
                }
            }
        }

        @Override
        public void onAdClicked(com.openx.view.plugplay.ads.Ad ad, String url) {

            // Returning before the loop gives the same result as the per-listener null checks
            // above: no listener is notified without a context.
            if (context == null) return;
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.adWasClicked(AdView.this);
                    }
                });
            }
        }

        @Override
        public void onInterstitialClosed(com.openx.view.plugplay.ads.Ad ad) {
            if (context == null) return;
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                // The log line is written once per listener, not once per close.
                Logger.log(TAG, "refresh: creativeInterstitialDidClose");
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.adInterstitialDidClose(AdView.this);
                    }
                });
            }
        }

        @Override
        public void onClickThroughClosed(com.openx.view.plugplay.ads.Ad ad) {
            if (context == null) return;
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.adClickThroughDidClose(AdView.this);
                    }
                });
            }
        }

        @Override
        public void onAdExpanded(com.openx.view.plugplay.ads.Ad ad) {
            if (context == null) return;
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.adDidExpand(AdView.this);
                    }
                });
            }
        }

        @Override
        public void onAdCollapsed(com.openx.view.plugplay.ads.Ad ad) {
            if (context == null) return;
            for (final com.openx.view.plugplay.listeners.AdEventListener listener : listeners) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.adDidCollapse(AdView.this);
                    }
                });
            }
        }

        @Override
        public boolean isAdDisplayed() {
            // The controller treats any ad that has been displayed as shown, even after its view
            // is removed.
            return loadedAd != null;
        }

    };

    /**
     * Null until an ad is displayed; a pending, not yet displayed ad is not visible through this
     * getter.
     */
    public CreativeModel getCreativeModel() {
        return loadedAd != null ? loadedAd.creativeModel : null;
    }

    /**
     * Returns the view of the displayed ad, which may itself be null if that ad has no view.
     */
    public View getCreativeView() {
        return loadedAd != null ? loadedAd.getView() : null;
    }

    /**
     * Only the exact text "false" disables auto display; empty or any other value enables it.
     */
    private void setAutoDisplayOnLoad(String autoDisplay) {
        if (!TextUtils.isEmpty(autoDisplay)) {
            if (autoDisplay.equals("true")) {
                adController.autoDisplayOnLoad = true;
            } else {
                // The comparison is case-sensitive, so "FALSE" is not equal to "false" and enables
                // auto display, while "false" gives false.
                adController.autoDisplayOnLoad = !autoDisplay.equals("false");
            }
        } else {
            // By default creative automatically displays when loaded
            adController.autoDisplayOnLoad = true;
        }
    }

    /**
     * Public form used after construction; it overrides whatever the string form set during
     * configureController.
     */
    public void setAutoDisplayOnLoad(boolean autoDisplay) {
        try {
            adController.autoDisplayOnLoad = autoDisplay;
        } catch (Exception e) {
            Logger.log(context, TAG, "setAutoDisplayOnLoad failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * When the string is empty and the default delay is negative, the controller's existing delay
     * is left unchanged. The default is stored as returned, without the seconds-to-milliseconds
     * multiplication used for the string.
     */
    private void setAutoRefreshDelay(String autoRefreshDelay) {
        if (!TextUtils.isEmpty(autoRefreshDelay)) {
            // The string is in seconds and is stored in milliseconds, e.g. "30" becomes 30000;
            // non-numeric text throws NumberFormatException.
            adController.refreshable.settings.autoRefreshDelay = Integer.parseInt(autoRefreshDelay) * 1000;
        } else if (AdConstants.getDefaultRefreshDelay() >= 0) {
            adController.refreshable.settings.autoRefreshDelay = AdConstants.getDefaultRefreshDelay();
        }
    }

    /**
     * An empty string leaves the controller's own maximum in place; non-numeric text throws
     * NumberFormatException, which initialize wraps in an AdException.
     */
    private void setAutoRefreshMax(String autoRefreshMax) {
        if (!TextUtils.isEmpty(autoRefreshMax)) {
            adController.refreshable.settings.autoRefreshMax = Integer.parseInt(autoRefreshMax);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Window focus is mapped to visibility so refresh can pause while the window is unfocused.
        int newVisibility = hasWindowFocus ?
                View.VISIBLE :
                View.INVISIBLE;
        try {
            // Only real transitions reach the controller, so repeated focus events with the same
            // state do not trigger repeated visibility updates.
            if (AdUtils.isVisibilityChanged(visibility, newVisibility)) {
                if (adController == null) {
                    return;
                }
                // The stored visibility changes only when a controller exists to be told, so the
                // next focus change is compared again.
                visibility = newVisibility;
                adController.onVisibilityChanged(visibility);
            }
        } catch (Exception e) {
            Logger.log(context, TAG, "onWindowFocusChanged failed: " + Log.getStackTraceString(e));
        }
    }

    public void setAutoRefreshDelay(int autoRefreshDelay) {
        try {
            // Input is in seconds but getAutoRefreshDelay returns milliseconds, e.g. 15 is stored
            // and read back as 15000.
            adController.refreshable.settings.autoRefreshDelay = autoRefreshDelay * 1000;
        } catch (Exception e) {
            Logger.log(context, TAG, "setAutoRefreshDelay failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * The value comes back in milliseconds, as stored by either setter or taken from the default
     * delay.
     */
    public int getAutoRefreshDelay() {
        try {
            return adController.refreshable.settings.autoRefreshDelay;
        } catch (Exception e) {
            Logger.log(context, TAG, "getAutoRefreshDelay failed: " + Log.getStackTraceString(e));
        }
        // -1 signals that the delay could not be read, for example when the controller is null.
        return -1;
    }

    /**
     * Stored as given, with no conversion or range check.
     */
    public void setAutoRefreshMax(int autoRefreshMax) {
        try {
            adController.refreshable.settings.autoRefreshMax = autoRefreshMax;
        } catch (Exception e) {
            Logger.log(context, TAG, "setAutoRefreshMax failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Reads the same settings field that the string setter fills during construction.
     */
    public int getAutoRefreshMax() {
        try {
            return adController.refreshable.settings.autoRefreshMax;
        } catch (Exception e) {
            Logger.log(context, TAG, "getAutoRefreshMax failed: " + Log.getStackTraceString(e));
        }
        // -1 signals that the maximum could not be read.
        return -1;
    }

    /**
     * Stored on the controller for its next load; this call does not start a load.
     */
    public void setHtmlToLoad(String htmlToLoad) {
        try {
            adController.htmlToLoad = htmlToLoad;
        } catch (Exception e) {
            Logger.log(context, TAG, "setHtmlToLoad failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * This setter and the getter below have no try block, so a null controller throws
     * NullPointerException to the caller.
     */
    public void setInterstitialVideoProperties(InterstitialVideoProperties interstitialVideoProperties) {
        adController.refreshable.settings.interstitialVideoProperties = interstitialVideoProperties;
    }

    public InterstitialVideoProperties getInterstitialVideoProperties() {
        return adController.refreshable.settings.interstitialVideoProperties;
    }

    /**
     * Also runs during construction with the unassigned field, which isValid is expected to
     * reject, keeping the controller's default.
     */
    public void setFlexAdSize(String flexAdSize) {
        try {
            // Invalid flex sizes are ignored and the previous setting is kept.
            if (AdUtils.isValid((CharSequence) flexAdSize)) {
                adController.refreshable.settings.flexAdSize = flexAdSize;
            }
        } catch (Exception e) {
            Logger.log(context, TAG, "setFlexAdSize failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Returns the controller's current value, which setFlexAdSize leaves unchanged when given an
     * invalid size.
     */
    public String getFlexAdSize() {
        return adController.refreshable.settings.flexAdSize;
    }

    /**
     * The controller is released first, then one ad, then the overlay; destroy does not remove
     * views from this layout or clear the listener list.
     */
    public void destroy() {
        if (adController != null) {
            adController.release();
        }

        // Only one ad is released: the displayed one if any, otherwise the pending one.
        if (loadedAd != null) {
            loadedAd.release();
        } else if (pendingAd != null) {
            pendingAd.release();
        }

        // The overlay is hidden, cancelled, then disposed, in that order.
        if (interstitialOverlay != null) {
            interstitialOverlay.hide();
            interstitialOverlay.cancel();
            interstitialOverlay.dispose();
        }
    }
}
