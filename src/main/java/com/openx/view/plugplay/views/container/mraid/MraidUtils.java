/*
 * Static cleanup that destroys the bridges of a container's banner and content web views.
 */
package com.openx.view.plugplay.views.container.mraid;

import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.container.PlacementHost;

/** MRAID helpers for ad containers. */
public class MraidUtils {
    /** Stops the bridges of the container's web views before they are destroyed. */
    public static void cleanUp(BaseAdView container) {
        // Either web view may be null, and either may lack a bridge; both cases are skipped, and
        // the views themselves are left alone.
        for (PlacementHost view : new PlacementHost[]{container.bannerWebView, container.contentWebView}) {
            if (view != null && view.getMRAIDInterface() != null) {
                view.getMRAIDInterface().destroy();
            }
        }
    }
}
