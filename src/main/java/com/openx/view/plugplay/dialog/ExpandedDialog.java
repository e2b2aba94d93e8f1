/*
 * Shows an expanded MRAID creative in a full-screen dialog and puts it back into its original ad
 * container when the dialog is cancelled. The constructor displays the creative, sets the MRAID
 * state to expanded, installs the cancel listener and registers itself with the host. On cancel,
 * the creative is prepared for collapse and re-added to its container, which is made visible
 * again. The activity's orientation from before expansion is restored and the state returns to
 * default.
 */
package com.openx.view.plugplay.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.container.PlacementHost;

public class ExpandedDialog extends MraidDialog {
    private static String logTag = "b";

    public ExpandedDialog(Context context, PlacementHost creativeView) {
        super(context, creativeView);
        this.displayCreative();

        if (this.creativeView != null && this.creativeView.isMRAID()) {
            this.creativeView.getMRAIDInterface().setState("expanded");
        }

        this.setOnCancelListener(new OnCancelListener() {


            public void onCancel(DialogInterface dialog) {
                // Any failure while restoring is logged, not thrown, so the cancel itself still
                // completes.
                try {
                    if (creativeView != null) {
                        creativeView.prepareForCollapse();
                        BaseAdView adContainer = (BaseAdView) creativeView.getPreloadedListener();
                        adContainer.addView(creativeView);
                        adContainer.setVisibility(View.VISIBLE);
                        // Restores initialOrientation, which displayCreative read when the dialog
                        // opened, before any orientation lock.
                        if (context != null) {
                            ((Activity) context).setRequestedOrientation(initialOrientation);
                        }

                        creativeView.getMRAIDInterface().setState("default");
                    }
                } catch (Exception e) {

                    Logger2.error(context, logTag, "Expanded ad closed but post-close events failed: "
                            + Log.getStackTraceString(e));

                }
            }
        });
        this.creativeView.setDialog(this);
    }

    /**
     * shows the close button of the close container
     */
    protected void showCloseButton() {
        creativeView.getMRAIDInterface().closeContainer.setCloseVisible(true);
    }

}
