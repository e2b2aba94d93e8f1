/*
 * A FrameLayout container that hosts placement web views and links them to an AdStatusListener.
 * Messages and warnings from the web views pass through onMessage and onWarning to the listener,
 * and window-focus changes become viewable updates on the MRAID web view's interface. showWebView
 * fades a view in, then sizeToWebView scales the creative to the screen and copies the resulting
 * ad size into this container's layout params. destroyWebViews tears the views down; subclasses
 * supply loading through loadInterstitial and onLoaded, which are empty here.
 */
package com.openx.view.plugplay.views.container;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.openx.view.plugplay.listeners.AdStatusListener;
import com.openx.view.plugplay.manager.AdManager;
import com.openx.view.plugplay.models.ad.AdProperties;
import com.openx.view.plugplay.dialog.PlugPlayManager;
import com.openx.view.plugplay.signal.AdSdkContext;
import com.openx.view.plugplay.signal.api.PlayerState;
import com.openx.view.plugplay.utils.logging.Logger;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.views.container.mraid.MraidUtils;

public class BaseAdView extends FrameLayout implements ViewCallbacks.ViewListener, ViewEvents.LoadListener {
    private final String TAG = BaseAdView.class.getSimpleName();
    protected Context context;
    protected Activity activity;
    /**
     * Starts as Unitialized; subclasses move it on, for example to Loaded once a preload reports
     * back.
     */
    protected ViewState state = ViewState.Unitialized;
    public BannerWebView bannerWebView;
    /**
     * Web view whose MRAID interface receives viewability changes and openLink calls; subclasses
     * set it after loading.
     */
    protected PlacementHost mraidWebView;
    public PlacementHost contentWebView;
    /**
     * When set, destroyWebViews destroys this view instead of bannerWebView.
     */
    protected PlacementHost currentWebView;
    protected PlugPlayManager sdkInstance;
    /**
     * Creative size that sizeToWebView passes to screen scaling.
     */
    protected int width;
    protected int height;
    protected int maxWidth;
    protected int maxHeight;
    protected Animation fadeInAnimation;
    protected Animation fadeOutAnimation;
    protected AdProperties adProperties;
    public AdStatusListener listener;
    /**
     * Last visibility reported to the MRAID interface, seeded from the view's own visibility so
     * the first focus change is compared against it.
     */
    private int lastVisibility;
    protected boolean loaded;
    public AdManager manager;

    protected enum ViewState {
        Unitialized,
        Unloaded,
        Loading,
        Loaded
    }

    public BaseAdView(Context context) {
        super(context);
        this.context = context;
        this.sdkInstance = PlugPlayManager.getInstance();
        this.lastVisibility = getVisibility();
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Window focus is mapped to a visibility value so it goes through the same change check;
        // only a change that AdUtils reports reaches the MRAID interface.
        int visibility = hasWindowFocus ? View.VISIBLE : View.INVISIBLE;

        if (AdUtils.hasVisibilityChanged(lastVisibility, visibility)) {
            lastVisibility = visibility;
            if (mraidWebView != null && mraidWebView.getMRAIDInterface() != null) {
                mraidWebView.getMRAIDInterface().setViewable(AdUtils.isVisible(lastVisibility));
            }
        }
    }

    public void destroyWebViews() {
        // MRAID state is cleaned up and children detached before the web view itself is destroyed.
        MraidUtils.cleanUp(this);
        removeAllViews();
        // Only one web view is destroyed: currentWebView when set, otherwise bannerWebView.
        WebView webView = currentWebView != null ? currentWebView : bannerWebView;
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            // Loading about:blank after clearing history and cache, disk files included, leaves an
            // empty page before destroy() releases the view.
            webView.loadUrl("about:blank");
            webView.destroy();
        }
    }

    public void initMraidExpandedOnUiThread() {
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        initMraidExpanded();
                    } catch (Exception e) {
                        Logger.reportError(getContext(), TAG, "initMRAIDExpanded failed: " +
                                Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    private void initMraidExpanded() {
        // Notifies bannerWebView's interface, not mraidWebView's; nothing happens if the view or
        // its interface is missing.
        if (bannerWebView != null && bannerWebView.getMRAIDInterface() != null) {
            bannerWebView.getMRAIDInterface().notifyReadyExpanded();
        }
    }

    @Override
    public AdProperties getAdProperties() {
        // Returns null whatever the adProperties field holds.
        return null;
    }

    public void openLink(String url) {
        // Links open through the MRAID interface; without an MRAID web view the call is ignored.
        if (mraidWebView != null && mraidWebView.getMRAIDInterface() != null) {
            mraidWebView.getMRAIDInterface().open(url);
        }
    }

    @Override
    public void onMessage(String message) {
        // Messages, like warnings below, are dropped when no listener is attached.
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onWarning(String warning) {
        if (listener != null) {
            listener.onWarning(warning);
        }
    }

    /**
     * Empty in the base class; InterstitialAdView overrides it to create and preload a web view.
     */
    public void loadInterstitial(String creative, int width, int height) {
    }

    @Override
    public void onLoaded(PlacementHost view) {
    }

    protected void showWebView(final PlacementHost webviewBase) {

        if (webviewBase == null) {
            Logger.warning(TAG, "webviewBase is null");
            return;
        }

        if (getContext() != null) {
            // The animation is reloaded on every call; without a context the previously loaded one
            // is reused.
            fadeInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        }

        // Expandable views are marked viewable before they become visible.
        if (webviewBase.isExpandable() && webviewBase.getMRAIDInterface() != null) {
            webviewBase.getMRAIDInterface().setViewable(true);
        }
        webviewBase.startAnimation(fadeInAnimation);
        webviewBase.setVisibility(View.VISIBLE);

        // Sizing runs after the view is visible, using the stored creative width and height.
        sizeToWebView(webviewBase);
    }

    public void onAdClosed() {
        // stubbed
    }

    protected void sizeToWebView(PlacementHost webviewBase) {
        // scaleToScreen writes the scaled size into the web view, which is read back below.
        scaleToScreen(webviewBase, width, height);

        // A zero ad dimension leaves the matching layout parameter unchanged; layout params must
        // already be set, since they are modified in place.
        if (webviewBase.getAdWidth() != 0) {
            getLayoutParams().width = webviewBase.getAdWidth();
        }

        if (webviewBase.getAdHeight() != 0) {
            getLayoutParams().height = webviewBase.getAdHeight();
        }

        invalidate();
    }

    /**
     * Scale webview size to fit desired screen size.
     */
    private void scaleToScreen(PlacementHost webviewBase, int width, int height) {
        // Context must be an Activity, as the screen size comes from its window manager; a null
        // context or web view leaves the ad size untouched.
        if (context == null) {
            Logger.warning(TAG, "Context is null");
            return;
        }
        if (webviewBase == null) {
            Logger.warning(TAG, "webviewBase is null");
            return;
        }

        int scaledWidth;
        int scaledHeight;

        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();

        // For a 1080x1920 screen lowerDimension is 1080 and higherDim is 1920 in either
        // orientation.
        int lowerDimension = screenWidth < screenHeight? screenWidth : screenHeight;
        int higherDim = screenWidth > screenHeight? screenWidth : screenHeight;


        float scaleFactor = 1.0f;
        // renderType comes from the player state's getWidth() and stays 0 without a player state;
        // only the value 2 selects the first scaling mode.
        int renderType = 0;

        PlayerState mediaPlayer = AdSdkContext.getInstance().getPlayerState();
        if (mediaPlayer != null) {
            renderType = mediaPlayer.getWidth();
        }


        // In this mode a view that is not ready, or ready with a width exactly equal to higherDim,
        // is scaled so its width equals higherDim: a 320x480 creative on a 1080x1920 screen
        // becomes 1920x2880.
        if (renderType == 2) {

            // A ready view narrower than higherDim fits lowerDimension instead: 320x480 on
            // 1080x1920 gives 1080/320 = 3.375 and a size of 1080x1620.
            if (webviewBase.isReady() && width < higherDim) {
                scaleFactor = 1.0f * lowerDimension / width;
                // set scaled size
                scaledWidth = Math.round(width * scaleFactor);
                scaledHeight = Math.round(height * scaleFactor);
            }

            else if (webviewBase.isReady() && width > higherDim) {
                // A ready view wider than higherDim shrinks to it: 2400 wide on a 1920 side gives
                // 0.8.
                scaleFactor = 1.0f * higherDim / width;
                // set scaled size
                scaledWidth = Math.round(width * scaleFactor);
                scaledHeight = Math.round(height * scaleFactor);
            }

            // creative is smaller than screen dimension (width)
            else if (width < higherDim) {
                // make creative as large as the larger 'screen' dimension
                scaleFactor = 1.0f * higherDim / width;
                // set scaled size
                scaledWidth = Math.round(width * scaleFactor);
                scaledHeight = Math.round(height * scaleFactor);
            }
            // creative is at least as large as the larger dimension
            else {
                // scale creative to larger dimension
                scaleFactor = 1.0f * higherDim / width;
                // set scaled size
                scaledWidth = Math.round(width * scaleFactor);
                scaledHeight = Math.round(height * scaleFactor);

            }
        }

        else {

            // In the other mode a ready view's width always becomes lowerDimension, both branches
            // alike (1200 wide on a 1080 side gives 0.9); a view not yet ready keeps factor 1 and
            // its own size.
            if (webviewBase.isReady()) {
                if (width < lowerDimension) {
                    scaleFactor = 1.0f * lowerDimension / width;
                    scaledWidth = Math.round(width * scaleFactor);
                    scaledHeight = Math.round(height * scaleFactor);
                } else {
                    scaleFactor = 1.0f * lowerDimension / width;
                    scaledWidth = Math.round(width * scaleFactor);
                    scaledHeight = Math.round(height * scaleFactor);
                }
            } else {
                // keep the creative's own size
                scaledWidth = Math.round(width * scaleFactor);
                scaledHeight = Math.round(height * scaleFactor);
            }
        }

        // cap at the webview's maximum scale
        if (scaleFactor > webviewBase.getMaxScale()) {
            // The cap applies last in both modes: with a maximum scale of 2, the 3.375 factor
            // above becomes 2 and 320x480 becomes 640x960.
            scaleFactor = (float) (1.0 * webviewBase.getMaxScale());
            // set scaled size
            scaledWidth = Math.round(width * scaleFactor);
            scaledHeight = Math.round(height * scaleFactor);
        }

        webviewBase.setAdWidth(scaledWidth);
        webviewBase.setAdHeight(scaledHeight);
    }
}
