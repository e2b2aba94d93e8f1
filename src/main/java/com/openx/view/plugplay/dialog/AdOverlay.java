/*
 * Shows a full-screen overlay dialog whose content is a CloseButtonView, and wires that view's
 * close button to end the ad. showCreative must run first. It creates the handler, the timer and
 * the close view, and takes the shared PlugPlayManager singleton. When a listener is set,
 * showCreative also passes it to that manager. showCloseButton then makes the button visible at
 * the manager's configured position. Pressing the button cancels the dialog, destroys the
 * container's creative and notifies the listener. dispose and onDetachedFromWindow release the
 * views and the timer.
 */
package com.openx.view.plugplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.openx.resources.ResourceIds;
import com.openx.view.plugplay.models.AdCreative;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.refresh.CloseButtonView;
import com.openx.view.plugplay.views.AdView2;
import com.openx.view.plugplay.views.mraid.MraidViewHelper;

import java.util.Timer;

@SuppressLint("NewApi")
public class AdOverlay extends MraidDialog {
    /**
     * Filled in showCreative before closeButtonView is built, so whenever showCloseButton finds
     * closeButtonView set, this is already set too.
     */
    protected PlugPlayManager adManager;
    private AdView2 container;
    private Timer timer;
    private Handler handler;

    private AdEventListener listener;
    private CloseButtonView closeButtonView;

    private String logTag;
    private Context appContext;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing until showCreative has built the close view, or after dispose has dropped it.
     */
    protected void showCloseButton() {
        if (closeButtonView != null) {
            closeButtonView.setCloseVisible(true);
            closeButtonView.setClosePosition(adManager.expandProperties.closePosition);
            closeButtonView.setOnCloseListener(new CloseButtonView.OnCloseListener() {
                public void onClose() {
                    Logger2
                            .debug(logTag, "closeableAdContainer -  onClose()");
                    // The dialog is cancelled before teardown. A null container or creative skips
                    // the destroy, but the listener is still told.
                    cancel();


                    AdCreative creativeView = null;
                    if (container != null) {
                        // The container's creative view is cast to AdCreative, and the cast fails
                        // for any other type.
                        creativeView = (AdCreative) container
                                .getCreativeView();
                    }

                    if (creativeView != null) {
                        creativeView.destroy();
                    }

                    if (listener != null) {
                        listener.onClosed();
                    }
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    protected void showCreative() {
        // A new handler and a new timer are made on each call.
        handler = new Handler();
        timer = new Timer();
        Drawable closeDrawable;
        // getContext may give null here; then no drawable is loaded and the close view gets a null
        // fallback drawable.
        appContext = getContext();

        if (appContext != null) {
            // From Lollipop on, the theme-aware getDrawable overload is used; older releases only
            // have the deprecated one-argument form, hence the suppressed deprecation warning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                closeDrawable = appContext.getResources().getDrawable(ResourceIds.DrawableIds.openx_res_mraid_close, appContext.getTheme());
            } else {
                closeDrawable = appContext.getResources().getDrawable(ResourceIds.DrawableIds.openx_res_mraid_close);
            }
        } else {
            closeDrawable = null;
        }

        adManager = PlugPlayManager.getInstance();
        // Points the shared manager at this overlay's listener, when it has one, so manager close
        // events reach it; without one the manager keeps its earlier listener.
        if (listener != null) {
            adManager.listener = listener;
        }

        // Receives the manager's closeDrawable, which reset sets to null, together with the
        // bundled drawable loaded above.
        closeButtonView = new CloseButtonView(appContext,
                adManager.expandProperties.closeDrawable, closeDrawable);
        // Starts hidden; only showCloseButton turns it visible.
        closeButtonView.setCloseVisible(false);
        // Detaches the view from any parent before it is added as full-screen content, since a
        // view can have only one parent.
        MraidViewHelper.removeFromParent(closeButtonView);
        this.addContentView(closeButtonView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Consumes the back key so it does not dismiss the overlay; other keys go on to default
        // handling.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }

        });

    }

    /**
     * Removes every child of the close view but leaves the view itself in place.
     */
    public void clearContent() {
        if (closeButtonView != null) {
            closeButtonView.removeAllViews();

        }
    }

    /** Frees the overlay's views once it is closed. */
    public void dispose() {
        // Children are removed first, then the reference is dropped so that later showCloseButton
        // calls do nothing.
        clearContent();
        closeButtonView = null;
    }

    /**
     * Protected, so only subclasses or this package create it; the context and host passed to
     * MraidDialog are both null.
     */
    protected AdOverlay() {
        super(null, null);
    }
}
