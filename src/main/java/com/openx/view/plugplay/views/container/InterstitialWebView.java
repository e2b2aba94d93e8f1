/*
 * Interstitial-placement web view whose init() sets up the web view and then attaches an
 * InterstitialView bridge, exposed to page scripts as "jsBridge" and also registered as the base
 * JS interface.
 */
package com.openx.view.plugplay.views.container;

import android.content.Context;

import com.openx.view.plugplay.utils.logging.Logger;
import com.openx.view.plugplay.views.mraid.InterstitialView;

public class InterstitialWebView extends PlacementHost {

    public static final String TAG = "j";

    /**
     * This constructor does not call init() itself.
     */
    public InterstitialWebView(Context context, String placementType, int width, int height,
                               boolean isPreloaded, ViewEvents.LoadListener loadListener, ViewCallbacks.ViewListener listener) {
        super(context, placementType, width, height, isPreloaded, loadListener, listener);
    }

    @Override
    public void setJSName(String jsName) {
        this.jsName = jsName;
    }

    @Override
    public void init(){
        setupWebView();
        initJsBridge();
    }

    public void initJsBridge() {
        InterstitialView bridge = new InterstitialView(getContext(), this);
        addJavascriptInterface(bridge, "jsBridge");
        Logger.debug(TAG, "WebViewInterstitial: setMRAIDInterface() JSbridge initialized");
        setBaseJSInterface(bridge);
    }
}
