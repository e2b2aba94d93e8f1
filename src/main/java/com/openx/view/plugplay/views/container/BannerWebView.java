/*
 * Inline-placement web view whose init() sets up the web view and then attaches an InlineView
 * bridge, exposed to page scripts as "jsBridge" and also registered as the base JS interface.
 */
package com.openx.view.plugplay.views.container;

import android.content.Context;

import com.openx.view.plugplay.utils.logging.Logger;
import com.openx.view.plugplay.views.mraid.InlineView;

public class BannerWebView extends PlacementHost {

    public static final String TAG = "h";

    public BannerWebView(Context context, String placementType, int width, int height,
                         boolean isPreloaded, ViewEvents.LoadListener loadListener, ViewCallbacks.ViewListener listener) {
        super(context, placementType, width, height, isPreloaded, loadListener, listener);
    }

    /**
     * Unlike the seven-argument constructor, this one calls init() itself once the superclass
     * constructor returns.
     */
    public BannerWebView(Context context, boolean isPreloaded,
                         ViewEvents.LoadListener loadListener, ViewCallbacks.ViewListener listener) {
        super(context, isPreloaded, loadListener, listener);
        init();
    }

    @Override
    public void init() {
        // Setup runs before the bridge is added, so the bridge is attached to an already
        // configured view.
        setupWebView();
        initJsBridge();
    }

    public void initJsBridge() {
        InlineView bridge = new InlineView(getContext(), this);
        addJavascriptInterface(bridge, "jsBridge");
        Logger.debug(TAG, "WebViewBanner: setMRAIDInterface() JSbridge initialized");
        setBaseJSInterface(bridge);
    }
}
