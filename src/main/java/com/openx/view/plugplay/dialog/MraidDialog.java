/*
 * Hosts a PlacementHost creative in a full-screen translucent dialog, inside its MRAID close
 * container, and keeps the creative's MRAID state in step with the dialog. displayCreative moves
 * the creative from its ad container into that close container. For MRAID creatives,
 * resolveStateAndShow fetches the expand properties and then the orientation properties. Each
 * reply arrives through a Handler and re-enters resolveStateAndShow on the UI thread until
 * showCreative runs. showCreative locks or restores the orientation, registers a rotation
 * receiver, shows the close button unless custom close is on, and marks the creative viewable.
 * closeExpanded unregisters the receiver and cancels.
 */
package com.openx.view.plugplay.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.mraid.methods.orientation.OrientationProperties.ForceOrientation;
import com.openx.view.plugplay.signal.AdSdkContext;
import com.openx.view.plugplay.signal.api.PlayerState;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.container.PlacementHost;
import com.openx.view.plugplay.views.mraid.MraidViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public abstract class MraidDialog extends Dialog {
    /**
     * Set to the creative once the expand properties arrive; public so other classes can read or
     * replace it.
     */
    public View expandedView;
    public static final String TAG = "a";
    protected Context context;
    protected PlacementHost creativeView;
    protected int expandWidth;
    protected int expandHeight;
    /**
     * Last visibility derived from window focus; it starts at 0, which is the value of
     * View.VISIBLE.
     */
    private int windowVisibility;
    /**
     * Registered in showCreative and unregistered in closeExpanded.
     */
    private RotationReceiver rotationReceiver = new MraidDialog.RotationReceiver();
    /**
     * Starts as none and takes the creative's forceOrientation when orientation properties arrive,
     * unless custom close is enabled.
     */
    protected ForceOrientation forceOrientation;
    /**
     * Stays false until orientation properties are read. With forceOrientation still none,
     * applyForcedOrientation then locks the current orientation instead of restoring.
     */
    protected boolean allowOrientationChange;
    /**
     * Copied from the manager's expand properties; when true, showCreative skips showCloseButton.
     */
    protected boolean useCustomClose;
    protected Activity activity;
    /**
     * Orientation requested before the first lock; null means nothing is locked. It is kept across
     * repeated locks, so restoreOrientation returns to the original orientation.
     */
    private Integer savedOrientation;
    /**
     * This flag and the next drive resolveStateAndShow's sequence. They are only ever set to true
     * here, so once set, later calls skip that fetch.
     */
    protected boolean hasExpandProperties;
    protected boolean hasOrientationProperties;
    /**
     * Read in displayCreative before any lock; ExpandedDialog restores it on cancel.
     */
    protected int initialOrientation;
    /**
     * Shared singleton whose expand properties the fetch callbacks copy from.
     */
    protected PlugPlayManager interstitialManager;
    protected PlugPlayManager.ExpandProperties expandProperties;

    /**
     * constructor to instantiate the mraid dialog
     */
    public MraidDialog(Context con, PlacementHost host) {
        // The translucent, title-less full-screen theme lets the app show through wherever the
        // creative does not cover.
        super(con, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.forceOrientation = ForceOrientation.none;
        this.activity = null;
        // The context must be an Activity or the cast throws ClassCastException; a null context
        // leaves activity null.
        this.activity = (Activity) con;
        this.context = con;
        this.creativeView = host;
        this.interstitialManager = PlugPlayManager.getInstance();
        // On show, the close container, which holds the creative after displayCreative, is
        // detached from any parent and added as this dialog's content. With no creative the dialog
        // dismisses itself.
        this.setOnShowListener(new OnShowListener() {
            public void onShow(DialogInterface dialog) {
                if (creativeView != null) {

                    MraidViewHelper.removeFromParent(creativeView.getMRAIDInterface().closeContainer);

                    addContentView(creativeView.getMRAIDInterface().closeContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                } else {
                    dismiss();
                }

            }
        });
        // Consumes the back key so that it neither cancels nor dismisses the dialog.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * add the creative to the ad media window
     */
    protected void displayCreative() {
        // Captured before anything here can lock the orientation, so it holds the activity's own
        // setting.
        this.initialOrientation = this.activity.getRequestedOrientation();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        creativeView.setLayoutParams(params);

        boolean isMRAID = creativeView.isMRAID();
        // MRAID creatives wait for their properties to be fetched; others are shown at once.
        if (isMRAID) {
            resolveStateAndShow();
        } else {
            showCreative();
        }

        // The creative's preloaded listener is used as its ad container. It is made INVISIBLE
        // rather than removed, so it keeps its layout space until the creative returns.
        BaseAdView adContainer = (BaseAdView) creativeView.getPreloadedListener();
        MraidViewHelper.removeFromParent(creativeView);
        if (adContainer != null) {
            adContainer.setVisibility(View.INVISIBLE);
        }

        // Index 0 puts the creative below the container's other children, so anything drawn after
        // it, such as the close button, stays on top.
        creativeView.getMRAIDInterface().closeContainer.addView(creativeView, 0);


    }

    /**
     * updates the MRAID viewable state when the window focus changes
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Lost focus is treated as INVISIBLE and gained focus as VISIBLE.
        final int MSG_VISIBILITY_CHANGED = !hasFocus ? View.INVISIBLE : View.VISIBLE;

        // When AdUtils reports a change, the stored value is updated and the creative's viewable
        // flag follows it.
        if (AdUtils.isVisibilityChanged(this.windowVisibility, MSG_VISIBILITY_CHANGED)) {
            this.windowVisibility = MSG_VISIBILITY_CHANGED;
            if (creativeView != null) {
                creativeView.getMRAIDInterface().setViewable(AdUtils.isVisible(windowVisibility));
            }
        }

    }

    /**
     * private method to get the expand properties , merge it with the dialog
     */
    private void fetchExpandProperties() {

        // The reply arrives on a Handler, and the work is re-posted to the activity's UI thread
        // before the creative is touched.
        creativeView.getMRAIDInterface().requestExpandProperties(new Handler() {
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Bundle args = msg.getData();
                            // The message's value string is stored as the creative's last action.
                            creativeView.getMRAIDInterface().setLastAction(args.getString("value"));

                            try {
                                // Width, height and the properties reference come from the shared
                                // manager, not from the message. A failure here is only logged and
                                // the flow continues.
                                expandWidth = interstitialManager.expandProperties.width;
                                expandHeight = interstitialManager.expandProperties.height;
                                creativeView.getMRAIDInterface().setLastAction(args.getString("value"));
                                expandedView = creativeView;
                                expandProperties = interstitialManager.expandProperties;
                            } catch (Exception e) {
                                Logger2.error(context, TAG, "error in getting the expand properties from interstitialManager: " + Log.getStackTraceString(e));
                            }
                            // If the manager has no expand properties, this read throws into the
                            // outer catch; hasExpandProperties then stays false and the sequence
                            // stops.
                            useCustomClose = interstitialManager.expandProperties.useCustomClose;
                            // Setting the flag before re-entering resolveStateAndShow moves the
                            // sequence on to the orientation fetch instead of repeating this one.
                            hasExpandProperties = true;

                            resolveStateAndShow();
                        } catch (Exception e) {

                            Logger2.error(context, TAG, "getMRAIDExpandProperties failed: " + Log.getStackTraceString(e));
                        }
                    }
                });

            }
        });
    }

    /**
     * method to get the orientation properties and update the dialog properties
     */
    private void fetchOrientationProperties() {
        creativeView.getMRAIDInterface().requestOrientationProperties(new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Bundle args = msg.getData();
                            // The reply's value is stored as lastUrl and read back as JSON.
                            // Missing keys fall back to allowOrientationChange true and
                            // forceOrientation none, and unparsable JSON keeps both defaults.
                            creativeView.getMRAIDInterface().setLastUrl(args.getString("value"));
                            JSONObject orientationProperties = null;
                            boolean allowOrientationChange = true;
                            String forceOrientationString = "none";

                            try {
                                orientationProperties = new JSONObject(creativeView.getMRAIDInterface().getLastUrl());
                                allowOrientationChange = orientationProperties.optBoolean("allowOrientationChange", true);
                                forceOrientationString = orientationProperties.optString("forceOrientation", "none");
                            } catch (final JSONException e) {
                                Logger2.error(context, TAG, "Failed to get the orientation details from JSON for MRAID: " + Log.getStackTraceString(e));
                            }

                            // Don't allow property changes if useCustomClose is true
                            if (!creativeView.getMRAIDInterface().isCustomCloseEnabled()) {
                                MraidDialog.this.allowOrientationChange = allowOrientationChange;

                                // valueOf throws IllegalArgumentException for a name that is not a
                                // ForceOrientation constant. The outer catch logs it, and
                                // hasOrientationProperties stays unset.
                                forceOrientation = ForceOrientation
                                        .valueOf(forceOrientationString);
                            }

                            // Set even when custom close kept the earlier values, so the next
                            // resolveStateAndShow reaches showCreative.
                            hasOrientationProperties = true;

                            resolveStateAndShow();
                        } catch (Exception e) {
                            Logger2.error(context, TAG, "MRAIDGetOrientationProperties failed: " + Log.getStackTraceString(e));
                        }


                    }
                });
            }
        });
    }

    /**
     * fetch the missing MRAID properties, then show the creative
     */
    protected void resolveStateAndShow() {


        // A fresh MRAID dialog passes through here three times. The first call fetches expand
        // properties, and their callback calls back in to fetch orientation properties. That
        // callback calls in a third time and reaches showCreative.
        if (!hasExpandProperties) {
            fetchExpandProperties();
        } else if (!hasOrientationProperties) {
            fetchOrientationProperties();
        } else {
            showCreative();
        }
    }


    /**
     * method which actually shows the media and the dialogs creation method
     */
    protected void showCreative() {
        boolean isMRAID = creativeView.isMRAID();

        if (isMRAID) {
            try {
                // An orientation error is logged, not thrown, so the creative is still shown.
                applyForcedOrientation();
            } catch (AdException e) {
                Logger2.error(context, TAG, Log.getStackTraceString(e));
            }

            // Registered on the application context, until closeExpanded unregisters it.
            rotationReceiver.register(this.context);
            creativeView.getMRAIDInterface().updateScreenMetrics((Runnable) null);
        }

        creativeView.setVisibility(View.VISIBLE);

        // Non-MRAID creatives skip the property fetch, so useCustomClose keeps its default false
        // unless a subclass sets it.
        if (!this.useCustomClose) {
            this.showCloseButton();
        }

        creativeView.requestLayout();

        creativeView.getMRAIDInterface().setViewable(true);
    }

    /**
     * method to lock the orientation of the screen based on the force
     * orientation value
     */
    private void applyForcedOrientation() throws AdException {
        PlayerState playerState = AdSdkContext.getInstance().getPlayerState();

        // Three cases are handled. none with changes allowed restores the saved orientation. none
        // with changes disallowed locks to the current configuration: a landscape device gets
        // SCREEN_ORIENTATION_LANDSCAPE, any other gets portrait. Any other value locks to that
        // value's own activity orientation.
        if (forceOrientation == ForceOrientation.none) {
            if (allowOrientationChange) {
                restoreOrientation();
            } else {
                // Without an activity the current orientation cannot be read; showCreative logs
                // the resulting AdException.
                if (activity == null) {
                    throw new AdException(
                            "SDK internal error",
                            "Unable to set MRAID expand orientation to 'none'; expected passed in Activity Context."
                    );
                }

                lockOrientation(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            lockOrientation(forceOrientation.getActivityOrientation());
        }
    }

    /**
     * method to lock the orientation to the given orientation
     */
    void lockOrientation(int orientation) throws AdException {
        // Without an activity nothing can be locked, and the caller gets an AdException.
        if (activity == null) {
            throw new AdException(
                    "SDK internal error",
                    "Attempted to lock orientation to unsupported value: " + forceOrientation.name()
            );
        }

        // Only the first lock saves. An activity requesting unspecified, locked to landscape and
        // then to portrait, keeps unspecified as the saved value, and restoreOrientation returns
        // to it.
        if (this.savedOrientation == null) {
            this.savedOrientation = activity.getRequestedOrientation();
        }

        activity.setRequestedOrientation(orientation);
    }

    /**
     * method to restore the last saved orientation
     */
    private void restoreOrientation() {
        if (this.activity != null && this.savedOrientation != null) {
            this.activity.setRequestedOrientation(this.savedOrientation);
        }

        // Cleared even when nothing was restored, so the next lock saves the orientation current
        // at that time.
        this.savedOrientation = null;
    }

    /**
     * method to get the orientation from mraid properties and call the interface method with
     * updated orientation values
     */
    public void requestOrientationProperties(final PlugPlayManager.OrientationListener listener) {
        // Parses the reply the same way as fetchOrientationProperties, but reports the result to
        // the listener instead of advancing the show sequence. With custom close enabled, the
        // listener receives the dialog's earlier values.
        this.creativeView.getMRAIDInterface().requestOrientationProperties(new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Bundle args = msg.getData();
                            creativeView.getMRAIDInterface().setLastUrl(args.getString("value"));
                            JSONObject orientationProperties = null;
                            boolean allowOrientationChange = true;
                            String forceOrientationString = "none";


                            try {
                                orientationProperties = new JSONObject(creativeView.getMRAIDInterface().getLastUrl());
                                allowOrientationChange = orientationProperties.optBoolean("allowOrientationChange", true);
                                forceOrientationString = orientationProperties.optString("forceOrientation", "none");
                            } catch (final JSONException e) {
                                Logger2.error(context, TAG, "Failed to get orientation details from Json for MRAID: " + Log.getStackTraceString(e));
                            }

                            if (!creativeView.getMRAIDInterface().isCustomCloseEnabled()) {
                                MraidDialog.this.allowOrientationChange = allowOrientationChange;
                                forceOrientation = ForceOrientation
                                        .valueOf(forceOrientationString);
                            }
                            // A null listener throws here; the catch only logs it.
                            listener.onOrientationChanged(MraidDialog.this.allowOrientationChange, forceOrientation);
                        } catch (final Exception e) {

                            Logger2.error(context, TAG, "getMRAIDOrientationProperties failed: "
                                    + Log.getStackTraceString(e));
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies the MRAID orientation properties to an ad rendered in an MRAID
     * expand dialog.
     *
     * @throws AdException If there is no Activity to apply the orientation to.
     */
    public void applyOrientationProperties(boolean allowOrientationChange, ForceOrientation forceOrientation) throws AdException {
        // The fields are set before applyForcedOrientation reads them. Its AdException propagates
        // to the caller, and screen metrics are then not updated.
        this.forceOrientation = forceOrientation;
        this.allowOrientationChange = allowOrientationChange;
        this.applyForcedOrientation();
        if (creativeView.isMRAID()) {
            creativeView.getMRAIDInterface().updateScreenMetrics((Runnable) null);
        }
    }

    /**
     * method to unregister the rotation receiver and cancel/dismiss the dialog.
     */
    public void closeExpanded() {
        try {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver it does
            // not hold; that is logged so the dialog is still cancelled.
            rotationReceiver.unregister();
        } catch (IllegalArgumentException e) {
            Logger2.error(context, TAG, Log.getStackTraceString(e));
        }
        // cancel, not dismiss, so any OnCancelListener, such as ExpandedDialog's collapse, runs as
        // well.
        cancel();
    }


    /**
     * Listens for configuration changes on the application context and refreshes the creative's
     * screen metrics only when the display rotation changes. Its context field also marks whether
     * it is registered.
     */
    class RotationReceiver extends BroadcastReceiver {
        private Context context;
        /**
         * -1 matches no rotation value, so the first configuration change always triggers a
         * refresh.
         */
        private int lastRotation = -1;

        /**
         * on rotate update the screen dimensions and properties
         */
        public void onReceive(Context context, Intent intent) {
            // protection against a broadcast received after it has been unregistered.
            if (this.context == null) {
                return;
            }

            // Every configuration change arrives here. Comparing with lastRotation drops those
            // that leave the rotation as it was, such as a locale change.
            if (android.content.Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
                int rotation = this.getRotation2();
                if (rotation != lastRotation) {
                    lastRotation = rotation;
                    this.onRotationChanged(lastRotation);
                }
            }

        }

        /**
         * refresh the MRAID screen metrics after a rotation
         */
        void onRotationChanged(int rotation) {
            creativeView.getMRAIDInterface().updateScreenMetrics((Runnable) null);
        }


        /**
         * method to get the rotation value of the active screen
         */
        private int getRotation2() {
            // Uses the application context stored by register to reach the window manager's
            // default display.
            return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        }


        /**
         * register this receiver with the application context.
         */
        public void register(Context context) {
            if (context != null) {
                // If getApplicationContext gives null, nothing is registered and context stays
                // null, so onReceive and unregister do nothing.
                this.context = context.getApplicationContext();
                if (this.context != null) {
                    this.context.registerReceiver(
                            this,
                            new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)
                    );
                }
            }
        }

        /**
         * unregister this receiver from the application context.
         */
        public void unregister() {
            if (context != null) {
                // Context is cleared afterwards so a second unregister does nothing and onReceive
                // ignores late broadcasts.
                context.unregisterReceiver(this);
                context = null;
            }
        }
    }

    /**
     * method to show the close button
     */
    protected void showCloseButton() {

    }

}
