/*
 * Holds one bridge and forwards destroy to it; the bridge must be non-null or destroy throws.
 */
package com.openx.view.plugplay.mraid.methods;

import com.openx.view.plugplay.views.mraid.MraidBridge;

/** Owns the bridge of an expanded creative. */
public class MraidController {
    private final MraidBridge bridge;

    public MraidController(MraidBridge bridge) {
        this.bridge = bridge;
    }

    public void destroy() {
        bridge.destroy();
    }
}
