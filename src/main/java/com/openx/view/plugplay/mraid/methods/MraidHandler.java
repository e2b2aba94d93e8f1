/*
 * Calls a named mraid function in the creative's page by loading a javascript: URL into the host.
 */
package com.openx.view.plugplay.mraid.methods;

import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidBridge;

/** Runs an MRAID command in the creative's page. */
public class MraidHandler {
    private final MraidBridge bridge;
    private final PlacementHost host;

    public MraidHandler(MraidBridge bridge, PlacementHost host) {
        this.bridge = bridge;
        this.host = host;
    }

    public void handle(String command) {
        // For command "close" this runs mraid.close() inside an if on window.mraid, so nothing
        // happens where the page has no mraid object.
        host.loadUrl("javascript: if (window.mraid) { mraid." + command + "(); }");
    }
}
