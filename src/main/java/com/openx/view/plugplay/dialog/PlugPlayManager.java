package com.openx.view.plugplay.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.openx.view.plugplay.interstitial.InterstitialRegistry;
import com.openx.view.plugplay.mraid.methods.ExpandCallback;
import com.openx.view.plugplay.mraid.methods.MraidCloser;
import com.openx.view.plugplay.mraid.methods.MraidController;
import com.openx.view.plugplay.mraid.methods.MraidExpander;
import com.openx.view.plugplay.mraid.methods.MraidHandler;
import com.openx.view.plugplay.mraid.methods.orientation.OrientationProperties.ForceOrientation;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.views.browser.AdBrowserActivity;
import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shared manager for expanded and interstitial MRAID display, holding the current creative,
 * expander and a stack of earlier expanded views.
 */
public class PlugPlayManager {
    private static PlugPlayManager instance;
    private static String logTag = "d";
    private MraidHandler mraidHandler;
    public PlacementHost creativeView;
    private WeakReference<Context> contextRef;
    private CloseButtonDialog closeableDialog;
    public ExpandProperties expandProperties = new ExpandProperties();
    private ViewStack viewStack = new ViewStack();
    public AdEventListener listener;
    public MraidController mraidController;
    public MraidExpander expander;
    public MraidBridge browserView;
    public String expandUrl;
    public AdInfo adInfo = new AdInfo();
    public com.openx.view.plugplay.core.AdEventListener adEventListener;
    public PlacementHost host;
    public MraidBridge bridge;
    public final Config config = new Config();

    /** Information about the SDK shown to the app. */
    public static class AdInfo {
        public String sdkVersion = "1.0";
    }

    /** Display settings; displayMode 0 is the default full-screen mode. */
    public static class Config {
        public int displayMode;
    }

    public void init(Context context) {
        setContext(context);
    }

    /** Closes the creative shown full screen, as its close button does. */
    public void close() {
        onInterstitialClosed();
    }

    public void onVideoActivityDestroyed() {
        if (adEventListener != null) {
            adEventListener.onBrowserClosed();
        }
    }

    /**
     * constructor to make the class singleton
     */
    private PlugPlayManager() {

    }

    /**
     * method to return the singleton instance of the class
     */
    public static PlugPlayManager getInstance() {
        // Created on first call; later calls return the same instance until the process ends.
        if (instance == null) {
            instance = new PlugPlayManager();
        }

        return instance;
    }

    /**
     * method to set the custom close button property based on the arguments passed
     */
    public void setUseCustomClose(String useCustomCloseStr) {
        // Boolean.parseBoolean is true only for "true", ignoring case; null and any other text
        // give false.
        expandProperties.useCustomClose = Boolean.parseBoolean(useCustomCloseStr);
    }

    /**
     * method to send the MRAID command from the player to another class
     */
    public void sendMraidCommand(final String command) {
        // pushPrevious is true, so the view shown now is saved and comes back when this one
        // closes, unless it is this same creative, which is not pushed again.
        displayInInterstitial(creativeView, true, expandProperties, new DisplayCallback() {
            public void onReady() {
                // The handler is created once, bound to the creative at that moment, and reused
                // until reset clears it.
                if (mraidHandler == null) {
                    mraidHandler = new MraidHandler(creativeView.getMRAIDInterface(), creativeView);
                }

                mraidHandler.handle(command);
            }
        });
    }

    /**
     * method to only show thecreative
     */
    public void showCreative(final PlacementHost creativeView, final boolean autoPreload, InterstitialRegistry adContainer, ExpandProperties expandProperties) {
        displayInInterstitial(creativeView, false, expandProperties, new DisplayCallback() {
            public void onReady() {
                if (autoPreload) {
                    ((BaseAdView) creativeView.getPreloadedListener()).initMraidExpandedOnUiThread();
                }
            }
        });
    }

    /**
     * method to reset the variables to null from the  memory.
     */
    public void reset() {
        // Puts the shared expand properties back to the same defaults the constructor gives.
        if (this.expandProperties != null) {
            this.expandProperties.closePosition = ClosePosition.TOP_RIGHT;
            this.expandProperties.closeDrawable = null;
            this.expandProperties.height = 0;
            this.expandProperties.width = 0;
            this.expandProperties.useCustomClose = false;
        }

        if (this.creativeView != null) {
            this.creativeView = null;
        }

        if (this.browserView != null) {
            this.browserView.destroy();
            this.browserView = null;
        }

        if (this.expander != null) {
            // The dialog is dismissed before the expander that owns it is destroyed.
            if (this.expander.getDialog() != null) {
                this.expander.getDialog().dismiss();
            }

            this.expander.destroy();
            this.expander = null;
        }

        if (this.mraidController != null) {
            this.mraidController.destroy();
            this.mraidController = null;
        }

        if (this.mraidHandler != null) {
            this.mraidHandler = null;
        }

        if (viewStack != null) {
            viewStack.clear();
        }

        if (this.contextRef != null) {
            this.contextRef = null;
        }

        this.listener = null;
    }

    /**
     * private method to display the player in expanded and interstitial dialog
     */
    private void displayInInterstitial(View view, boolean pushPrevious, ExpandProperties properties, DisplayCallback callback) {
        // With an expander already open its dialog is reused and only its view is swapped; the
        // callback runs at once.
        if (this.expander != null) {
            if (pushPrevious) {
                View exView = null;
                if (this.expander.getDialog() != null) {
                    exView = this.expander.getDialog().expandedView;
                }

                if (exView != null && exView != view) {
                    viewStack.push(exView);
                }
            }

            this.expandProperties = properties;
            if (expander.getDialog() != null) {
                expander.getDialog().expandedView = view;
            }
            if (callback != null) {
                callback.onReady();
            }
        } else {

            // The first display creates the expander; it needs an Activity from setContext,
            // otherwise an error is logged, the expander is dropped again and nothing is shown.
            this.expander = new MraidExpander(view.getContext(), ((PlacementHost) view)
                    .getMRAIDInterface(), (PlacementHost) view);

            if (this.getContext() != null) {
                ((Activity) this.getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Logger2.debug(logTag, "mraidExpand");

                            ((PlacementHost) view).prepareExpand(expandUrl);

                            expander.expand(expandUrl, new ExpandCallback() {
                                public void onComplete() {
                                    // With a callback the ready step runs only after the expand
                                    // has finished.
                                    if (callback != null) {
                                        callback.onReady();

                                        if (listener != null) {
                                            ((InterstitialRegistry) listener).onExpandShown();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Logger2.error(getContext(), logTag, "mraidExpand failed at displayViewInInterstitial: " + Log.getStackTraceString(e));
                        }
                    }
                });
            } else {
                Logger2.error(getContext(), logTag, "mraidExpand failed at displayViewInInterstitial with null context: ");
                this.expander = null;
            }
        }
    }

    /**
     * on interstitial close show the current view and the mraid close method callback.
     */
    public void onInterstitialClosed() {
        try {
            if ((Activity) this.getContext() instanceof AdBrowserActivity) {
                listener.onExpanded();
            }

            // An empty stack means the last view is closing, so the expander or close dialog is
            // torn down and the MRAID close runs.
            if (viewStack.views.isEmpty()) {
                if (expander != null) {
                    if (this.listener != null) {
                        ((InterstitialRegistry) this.listener).onExpandClosed();
                    }
                    expander.close();
                    expander = null;
                } else if (closeableDialog != null) {
                    closeableDialog.close();
                    closeableDialog = null;
                }

                new MraidCloser(this.getContext(), creativeView.getMRAIDInterface(), creativeView).close(true);
                if (listener != null) {
                    listener.onClosed();
                }
            } else {
                // Otherwise the previous view is shown again without pushing, so the stack shrinks
                // by one; with [A] one close shows A and the next ends the session.
                displayInInterstitial(viewStack.pop(), false, expandProperties, null);
            }
        } catch (Exception e) {
            Logger2.error(this.getContext(), logTag, "InterstitialClosed failed: " + Log.getStackTraceString(e));
        }
    }

    /**
     * method to return the context of the current activity
     */
    private Context getContext() {
        // The context is weakly held, so this returns null once the activity has been collected.
        return this.contextRef == null ? null : (Context) this.contextRef.get();
    }

    /**
     * method to set the active activity's context
     */
    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Interface to get the screen orientation, force orientation and update them on callbacks.
     */
    public interface OrientationListener {
        void onOrientationChanged(boolean allowOrientationChange, ForceOrientation forceOrientation);
    }

    /**
     * interface for display callbacks
     */
    private interface DisplayCallback {
        void onReady();
    }

    /**
     * class used for tracking the stack of views on the activity.
     */
    private class ViewStack {
        ArrayList<View> views = new ArrayList<>();

        public ViewStack() {
        }

        public void push(View view) {
            this.views.add(view);
        }

        /**
         * Throws IndexOutOfBoundsException on an empty stack; the caller checks isEmpty first.
         */
        public View pop() {
            int size = this.views.size();
            return (View) this.views.remove(size - 1);
        }

        private void clear() {
            this.views.clear();
        }
    }

    /**
     * class which has the CloseStyle extended for the player's mraid
     */
    public class ExpandProperties extends CloseStyle {
        public int width;
        public int height;
        public boolean useCustomClose;

        /**
         * constructor for the ExpandProperties variable
         */
        public ExpandProperties() {

        }
    }

    /**
     * static class for the closeStyle details
     */
    public static class CloseStyle {
        public ClosePosition closePosition;
        public Drawable closeDrawable;
        private int overlayColor;
        private float dimAmount;


        public CloseStyle() {
            closePosition = ClosePosition.TOP_RIGHT;
            // Alpha 153 out of 255 is 0.6, the same darkness as dimAmount.
            this.overlayColor = Color.argb(153, 0, 0, 0);
            this.dimAmount = 0.6F;
        }
    }

    /**
     * enum for creating constant values
     */
    public enum ClosePosition {
        /**
         * android.view.Gravity values: 51 = TOP (48) | LEFT (3), 49 = TOP | CENTER_HORIZONTAL (1),
         * 53 = TOP | RIGHT (5), 17 = CENTER.
         */
        TOP_LEFT(51),
        TOP_CENTER(49),
        TOP_RIGHT(53),
        CENTER(17);

        private final int mGravity;

        private ClosePosition(int gravity) {
            this.mGravity = gravity;
        }

        public int getGravity() {
            return this.mGravity;
        }
    }


}
