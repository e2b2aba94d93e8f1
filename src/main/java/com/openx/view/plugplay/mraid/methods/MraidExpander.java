/*
 * Creates and shows an ExpandedDialog for the placement host, keeps it for getDialog and close,
 * and lets destroy drop it.
 */
package com.openx.view.plugplay.mraid.methods;

import android.content.Context;

import com.openx.view.plugplay.dialog.ExpandedDialog;
import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidBridge;

/** Shows a creative expanded in a full-screen dialog. */
public class MraidExpander {
    private final Context context;
    private final MraidBridge bridge;
    private final PlacementHost host;
    private ExpandedDialog dialog;

    public MraidExpander(Context context, MraidBridge bridge, PlacementHost host) {
        this.context = context;
        this.bridge = bridge;
        this.host = host;
    }

    public ExpandedDialog getDialog() {
        return dialog;
    }

    public void expand(String url, ExpandCallback callback) {
        // Each expand replaces the stored dialog, so close reaches only the latest one.
        dialog = new ExpandedDialog(context, host);
        dialog.show();
        if (callback != null) {
            // The callback runs synchronously, right after show returns.
            callback.onComplete();
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.closeExpanded();
        }
    }

    public void destroy() {
        // destroy only drops the reference without closing the dialog, and any close after it does
        // nothing.
        dialog = null;
    }
}
