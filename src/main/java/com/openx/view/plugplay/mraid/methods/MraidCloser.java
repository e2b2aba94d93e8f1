/*
 * Reports the end of an MRAID session to the creative by setting the bridge state; only the bridge
 * is kept.
 */
package com.openx.view.plugplay.mraid.methods;

import android.content.Context;

import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidBridge;

/** Ends an MRAID session of a creative. */
public class MraidCloser {
    private final MraidBridge bridge;

    public MraidCloser(Context context, MraidBridge bridge, PlacementHost host) {
        this.bridge = bridge;
    }

    /** Reports the creative back in its default state; with hide, as hidden. */
    public void close(boolean hide) {
        // A null bridge makes close do nothing.
        if (bridge != null) {
            bridge.setState(hide ? "hidden" : "default");
        }
    }
}
