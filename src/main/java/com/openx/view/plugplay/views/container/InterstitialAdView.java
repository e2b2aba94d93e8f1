/*
 * Interstitial container that builds a full-screen InterstitialWebView for a creative and preloads
 * it; when the load callback arrives it records the view as the MRAID web view, marks the state
 * Loaded and tells the listener it is done.
 */
package com.openx.view.plugplay.views.container;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.openx.view.plugplay.utils.logging.Logger;

public class InterstitialAdView extends BaseAdView implements ViewCallbacks.ViewListener, ViewEvents.LoadListener {
    private final String TAG = InterstitialAdView.class.getSimpleName();

    public InterstitialAdView(Context context) {
        super(context);
    }

    @Override
    public void loadInterstitial(String creative, int width, int height) {
        this.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.width = width;
        this.height = height;

        // create a webview
        currentWebView = new InterstitialWebView(context, creative, width, height, true, this, this);
        currentWebView.setJSName("WebViewInterstitial");
        currentWebView.loadAd();
    }

    @Override
    public void onLoaded(PlacementHost view) {
        // A null view leaves the state unchanged and the listener uncalled.
        if (view == null) {
            Logger.error(TAG, "Failed to preload an interstitial. Webview is null.");
            return;
        }

        mraidWebView = view;
        state = ViewState.Loaded;
        if (listener != null) {
            listener.onDone();
        }
    }
}
