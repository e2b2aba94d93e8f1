/*
 * Immutable holder that groups a context, an MRAID bridge and the PlacementHost it draws into, so
 * the three travel together.
 */
package com.openx.view.plugplay.rendering.mraid;

import android.content.Context;

import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidBridge;

/** Ties a bridge to the placement it renders into. */
public class Renderer {
    public final Context context;
    public final MraidBridge bridge;
    public final PlacementHost host;

    public Renderer(Context context, MraidBridge bridge, PlacementHost host) {
        this.context = context;
        this.bridge = bridge;
        this.host = host;
    }
}
