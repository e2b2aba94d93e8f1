/*
 * Closes through the host creative's MRAID close container, placing the button from the shared
 * manager's expand properties. close cancels the dialog and unregisters its rotation receiver.
 */
package com.openx.view.plugplay.dialog;

import android.annotation.SuppressLint;

@SuppressLint("NewApi")
public class CloseButtonDialog extends MraidDialog {
    private static String logTag = "c";

    protected CloseButtonDialog() {
        super(null, null);
    }

    protected void showCloseButton() {
        // Without expand properties or a close position, the container keeps its current placement
        // but is still made visible.
        if (this.interstitialManager.expandProperties != null
                && this.interstitialManager.expandProperties.closePosition != null) {
            creativeView.getMRAIDInterface().closeContainer
                    .setClosePosition(this.interstitialManager.expandProperties.closePosition);
        }
        creativeView.getMRAIDInterface().closeContainer.setCloseVisible(true);

    }

    public void close() {
        cancel();

        closeExpanded();

    }
}
