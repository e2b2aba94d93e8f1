/*
 * Dispatches an MRAID action name from a creative either to the shared PlugPlayManager singleton
 * or to the placement's bridge; unknown names are reported back to the creative as errors. The
 * bridge is read before the switch, so host must be non-null for every action.
 */
package com.openx.view.plugplay.manager;

import android.content.Intent;

import com.openx.view.plugplay.dialog.PlugPlayManager;
import com.openx.view.plugplay.views.browser.AdBrowserActivity;
import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidBridge;

/** Carries out the MRAID actions a banner's creative asks for. */
public class AdManager {

    public void handleAction(String action, MraidBridge.MraidAction mraidAction, PlacementHost host) {
        PlugPlayManager manager = PlugPlayManager.getInstance();
        MraidBridge bridge = host.getMRAIDInterface();
        // A switch on a String throws NullPointerException when action is null.
        switch (action) {
            case "expand":
                // The context, view and URL stored on the singleton replace those of any earlier
                // expand before showCreative runs.
                manager.setContext(host.getContext());
                manager.creativeView = host;
                manager.expandUrl = mraidAction.url;
                manager.showCreative(host, false, null, manager.expandProperties);
                break;
            case "close":
                manager.close();
                break;
            case "useCustomClose":
                manager.setUseCustomClose(mraidAction.url);
                // The bridge gets the value the manager holds after the update, not
                // mraidAction.url itself.
                bridge.setCustomCloseEnabled(manager.expandProperties.useCustomClose);
                break;
            case "playVideo":
                // Video plays in AdBrowserActivity, which receives the EXTRA_URL and
                // EXTRA_IS_VIDEO extras.
                Intent intent = new Intent(host.getContext(), AdBrowserActivity.class);
                intent.putExtra("EXTRA_URL", mraidAction.url);
                intent.putExtra("EXTRA_IS_VIDEO", true);
                host.getContext().startActivity(intent);
                break;
            case "open":
            case "orientationchange":
                // open is handled by the placement itself; orientation is read when the dialog shows
                break;
            default:
                bridge.fireError(action, "not supported");
        }
    }
}
