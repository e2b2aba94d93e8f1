/*
 * Connects the JavaScript of an MRAID ad running in a web view (adView) with native code. Ad calls
 * to the @JavascriptInterface methods mostly fill one shared MraidAction with an action name and
 * argument and pass it to the manager of the host's preloaded listener, a BaseAdView. The native
 * side pushes state, viewability, sizes and positions back by loading `mraid.*` calls as
 * javascript: URLs on the UI thread. Queries that need a value from the page go through
 * invokeMraid, which registers a Handler under a key that the page later returns through
 * javaScriptCallback. updateScreenMetrics waits through ViewReadyWaiter until the views have a
 * size, then measures them into ScreenMetrics. The constructor must run first: it registers this
 * bridge and its host on the PlugPlayManager singleton and builds the close container.
 */
package com.openx.view.plugplay.views.mraid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import com.openx.resources.ResourceIds;
import com.openx.view.plugplay.dialog.PlugPlayManager;
import com.openx.view.plugplay.network.HttpRequestTask.HttpRequest;
import com.openx.view.plugplay.network.HttpRequestTask.HttpResponse;
import com.openx.view.plugplay.network.RequestCallback;
import com.openx.view.plugplay.rendering.mraid.Renderer;
import com.openx.view.plugplay.rendering.mraid.ScreenMetrics;
import com.openx.view.plugplay.rendering.mraid.fetch.FetchListener;
import com.openx.view.plugplay.rendering.mraid.fetch.FetchTask;
import com.openx.view.plugplay.config.AdConstants;
import com.openx.view.plugplay.signal.AdSdkContext;
import com.openx.view.plugplay.signal.api.PlayerState;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.utils.helpers.CloseableContainer;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.container.PlacementHost;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class MraidBridge {

    /**
     * Tag for every Logger2 call in this class, including those in FetchCallback.
     */
    private static final String LOG_TAG = "b";
    /**
     * Replaced by init(); filled in by updateScreenMetrics and then handed to
     * adView.applyScreenMetrics.
     */
    public ScreenMetrics screenMetrics;
    public PlacementHost adView;
    public Context context;
    public CloseableContainer closeContainer;
    /**
     * isPopupShowing only checks whether this field is set, not whether the window is actually on
     * screen.
     */
    private PopupWindow popupWindow;
    /**
     * Read by getCurrentPosition for interstitial placements instead of measuring the view.
     */
    private Rect interstitialPosition;
    /**
     * Set only by setMaxSize, as a rectangle at the origin; until then getMaxSize hits the catch
     * and returns "{}".
     */
    private Rect maxSize;
    /**
     * Weak, so the bridge does not keep the Activity reachable; the referent is null when the
     * bridge was built with a non-Activity context.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * A single instance reused by every action call, so each call overwrites it; close and resize
     * set only the action, so url keeps whatever the previous action left there.
     */
    private MraidAction mraidAction;
    /**
     * Stays null until setState or setLoading runs; setState compares against it to send only real
     * changes.
     */
    private String state = null;
    /**
     * Boxed so that null means "never reported", which makes the first setViewable call always
     * notify the page.
     */
    private Boolean viewable = null;
    /**
     * Three states: null means nothing pending, and true or false is a result set by closePopup
     * and waiting to be consumed.
     */
    private Boolean pendingFlag;
    private String lastAction = null;
    /**
     * Static, so every bridge shares it; notifyReady and notifyReadyExpanded insert it as raw
     * script inside an `if (window.mraid)` block.
     */
    public static String pendingFeature;
    private String lastUrl = null;
    private boolean customCloseEnabled;
    protected PlugPlayManager controller;
    public BaseAdView preloadedListener;
    public  ViewReadyWaiter viewWaiter;
    private String placementType;
    private android.view.ViewGroup.LayoutParams layoutParams;
    /**
     * Holds only the most recent fetch; a new fetchUrl call replaces it, and destroy cancels the
     * one held.
     */
    FetchTask requestTask;

    private Renderer renderer;
    public String placementId;


    /**
     * The context should be the Activity hosting the ad: init() and the close drawable read its
     * resources, and evaluateJavaScript later casts the host's context to Activity.
     */
    public MraidBridge(Context context, PlacementHost adView) {
        this.context = context;
        this.adView = adView;

        if (context instanceof Activity) {
            activityRef = new WeakReference<Activity>((Activity) context);
        } else {
            activityRef = new WeakReference<Activity>(null);
        }
        // The manager is a singleton, so setting host and bridge here means the most recently
        // built bridge is the one it works with.
        controller = PlugPlayManager.getInstance();
        controller.init(adView.getContext());
        controller.host = adView;
        controller.bridge = this;
        // The preloaded listener must be a BaseAdView, otherwise this cast throws and construction
        // fails.
        preloadedListener = (BaseAdView) adView.getPreloadedListener();

        Drawable fsButton = null;
        if (context != null) {
            // On API 21 and above, the theme-aware getDrawable overload is used; older levels fall
            // back to the overload without a theme.
            if (Build.VERSION.SDK_INT >= 21) {
                fsButton = context.getResources().getDrawable(ResourceIds.DrawableIds.openx_res_mraid_close, context.getTheme());
            }
            else
                fsButton = context.getResources().getDrawable(ResourceIds.DrawableIds.openx_res_mraid_close);
        }
        // The close button starts hidden in the top-right corner; tapping it closes through the
        // manager rather than through this bridge.
        closeContainer = new CloseableContainer(context, controller.config.displayMode, fsButton);
        closeContainer.setCloseVisible(false);
        closeContainer.setClosePosition(PlugPlayManager.ClosePosition.TOP_RIGHT);
        closeContainer.setOnCloseListener(new CloseableContainer.OnCloseListener() {
            @Override
            public void onClose() {
                Logger2.log(LOG_TAG, "closeableAdContainer: onClose()");
                controller.close();
            }
        });
        mraidAction = new MraidAction();
        // init() dereferences context, so construction needs a non-null context even though the
        // drawable step above checks for null.
        init();
    }

    /**
     * Creates fresh metrics, scaled by the display density, and a fresh waiter; the constructor
     * calls it once.
     */
    public void init() {
        screenMetrics = new ScreenMetrics(context, context.getResources().getDisplayMetrics().density);
        viewWaiter = new ViewReadyWaiter();
    }


    public Renderer getRenderer() {
        // Created lazily on first request and then reused for the life of the bridge.
        return renderer == null ? (renderer = new Renderer(context, this, adView)) : renderer;

    }

    @JavascriptInterface
    public void setBackgroundWhite() {
        adView.setBackgroundColor(Color.WHITE);
    }

    @JavascriptInterface
    public void getImageWidth(int width, int height, String src) {
        // Only logs the reported image size and source; nothing is stored.
        Logger2.log(LOG_TAG, "imagesrc: " + width + " x " + height + "src: " + src);
    }

    /**
     * Returns the stored size as JSON without density conversion; for example, a max size of 320
     * by 480 gives {"width":320,"height":480}.
     */
    @JavascriptInterface
    public String getMaxSize() {
        JSONObject rect = new JSONObject();

        try {
            Rect sz = maxSize;
            rect.put("width", sz.width());
            rect.put("height", sz.height());
            return rect.toString();
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "Failed getMaxSize() for MRAID: " + Log.getStackTraceString(ex));
        }
        return "{}";
    }

    @JavascriptInterface
    public String getScreenSize() {
        JSONObject rect = new JSONObject();
        try {
            PlayerState playerState = AdSdkContext.getInstance().getPlayerState();
            rect.put("width", (int) (playerState.getHeight() / AdUtils.density));
            rect.put("height", (int) (playerState.getDuration() / AdUtils.density));
            return rect.toString();
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "Failed getScreenSize() for MRAID: " + Log.getStackTraceString(ex));
        }
        return "{}";
    }

    @JavascriptInterface
    public String getDefaultPosition() {
        JSONObject rect = new JSONObject();
        try {
            Rect position = adView.getDefaultPosition();
            rect.put("x", (int) (position.left / AdUtils.density));
            rect.put("y", (int) (position.top / AdUtils.density));
            rect.put("width", (int) ((position.right / AdUtils.density) - (position.left / AdUtils.density)));
            rect.put("height", (int) ((position.bottom / AdUtils.density) - (position.top / AdUtils.density)));
            return rect.toString();
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "Failed to get defaultPosition for MRAID: " + Log.getStackTraceString(ex));
        }
        return "{}";
    }

    @JavascriptInterface
    public String getCurrentPosition() {
        JSONObject jsonObject = new JSONObject();
        Rect position = new Rect();

        // Interstitials report the stored rectangle; other placements measure the visible part of
        // the view in root-view coordinates.
        if ((getPlacementType()).equals("interstitial")) {
            position = interstitialPosition;
        } else {
            adView.getGlobalVisibleRect(position);
        }

        try {
            // Converted to density-independent units the same way as in getDefaultPosition.
            jsonObject.put("x", (int) (position.left / AdUtils.density));
            jsonObject.put("y", (int) (position.top / AdUtils.density));
            jsonObject.put("width", (int) ((position.right / AdUtils.density) - (position.left / AdUtils.density)));
            jsonObject.put("height", (int) ((position.bottom / AdUtils.density) - (position.top / AdUtils.density)));
            return jsonObject.toString();
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "Failed to get currentPosition for MRAID: " + Log.getStackTraceString(ex));
        }
        return "{}";
    }


    /**
     * Returns null to the page; the stored type is available natively through
     * getPlacementTypeOrEmpty.
     */
    @JavascriptInterface
    public String getPlacementType() {
        return null;
    }


    /**
     * The orientation properties string travels in the url slot of the shared action.
     */
    @JavascriptInterface
    public void onOrientationPropertiesChanged(String s) {
        mraidAction.action = "orientationchange";
        mraidAction.url = s;
        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            // Any failure during dispatch, including a cast failure or a missing listener, is
            // logged here, so the call never throws back into the page.
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));
        }

    }


    @JavascriptInterface
    public void close() {
        // Only the action name is set; the handler sees the url from the previous action.
        mraidAction.action = "close";
        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }

    @JavascriptInterface
    public void resize() {
        mraidAction.action = "resize";
        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }

    /**
     * java script interface for expand method
     */
    @JavascriptInterface
    public void expand() {
        // Delegates with a null url, so the handler can tell a plain expand apart from an expand
        // that loads a separate URL.
        Logger2.log(LOG_TAG, "expand with no url");
        expand(null);
    }

    @JavascriptInterface
    public void expand(String url) {
        Logger2.log(LOG_TAG, "expand with url: " + url);

        mraidAction.action = "expand";
        mraidAction.url = url;
        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action, mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }

    }

    /**
     * java script interface for open method
     */
    @JavascriptInterface
    public void open(String url) {
        // The link is opened through the host before the manager is notified, so it opens even if
        // that dispatch fails.
        adView.openLink(url);
        mraidAction.action = "open";
        mraidAction.url = url;
        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }

    @JavascriptInterface
    public void javaScriptCallback(String callbackId, String method, String data) {
        // Unknown or already-used ids are ignored. dispatchMessage calls the handler directly on
        // the calling thread rather than queuing the message, and removing the handler afterwards
        // makes each id single-use.
        Handler callback = findHandler(callbackId);
        if (callback != null) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("value", data);
            msg.setData(bundle);
            callback.dispatchMessage(msg);

            removeHandler(callbackId);
        }
    }

    /** java script interface for calendar Events */
    @JavascriptInterface
    public void createCalendarEvent(String string) {

        // The event description string is forwarded unparsed in the url slot.
        mraidAction.action = "createCalendarEvent";
        mraidAction.url = string;
        try {
            ((BaseAdView)  (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }


    /**
     * java script interface for store picture
     */
    @JavascriptInterface
    public void storePicture(String link) {
        mraidAction.action = "storePicture";
        mraidAction.url = link;
        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }

    @JavascriptInterface
    public boolean supports(String name) {
        // Null or empty names are unsupported; matching ignores case, so "CALENDAR" returns true,
        // and any name not listed returns false.
        if (name == null || name.equals(""))
            return false;

        // sms
        if (name.equalsIgnoreCase("sms")) {
            // sms and tel both depend on the player state reporting ready.
            PlayerState playerState = AdSdkContext.getInstance().getPlayerState();
            return playerState.isReady();
        }
        // tel
        else if (name.equalsIgnoreCase("tel")) {
            PlayerState playerState = AdSdkContext.getInstance().getPlayerState();
            return playerState.isReady();
        }
        // calendar
        else if (name.equalsIgnoreCase("calendar")) {
            return true;
        }
        // storePicture
        else if (name.equalsIgnoreCase("storePicture")) {
            PlayerState playerState = AdSdkContext.getInstance().getPlayerState();
            return playerState.isPlaying();
        }
        // inlineVideo
        else if (name.equalsIgnoreCase("inlineVideo")) {
            return AdUtils.supportsInlineVideo();
        }
        return false;
    }

    /** java script interface for play video */
    @JavascriptInterface
    public void playVideo(String link) {
        // The video link goes in the url slot; playback itself is left to the manager.
        mraidAction.action = "playVideo";
        mraidAction.url = link;

        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }

    /**
     * java script interface for useCustomClose method
     */
    @JavascriptInterface
    public void shouldUseCustomClose(String value) {
        // The value is forwarded as a string; this method does not change customCloseEnabled,
        // which only setCustomCloseEnabled does.
        Logger2.log(LOG_TAG, "sdk's shouldUseCustomClose " + value);
        mraidAction.action = "useCustomClose";
        mraidAction.url = value;

        try {
            ((BaseAdView) (((PlacementHost) adView).getPreloadedListener())).manager.handleAction(mraidAction.action,mraidAction, adView);
        } catch (Exception ex) {
            Logger2.log(context, LOG_TAG, "MraidAction " + mraidAction.action + " failed: " + Log.getStackTraceString(ex));

        }
    }

    public void fireError(String action, String message) {
        evaluateJavaScript(String.format("mraid.onError(%1$s, %2$s);", toJsStringLiteral(action), toJsStringLiteral(message)));
    }

    private static String toJsStringLiteral(String value) {
        // String.valueOf turns null into the text "null", so a null argument reaches the page as
        // the string 'null', not as JS null.
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length() + 2);
        builder.append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ' || c == '_' || c == '.' || c == ',') {
                builder.append(c);
            } else {
                // A Java char is 16 bits, so four hex digits always suffice; characters outside
                // the BMP become two escaped surrogates that JavaScript joins back together.
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        builder.append('\'');
        return builder.toString();
    }

    /**
     * Injects the pending feature first, then calls onReady straight through loadUrl, which skips
     * the loading/hidden guard in evaluateJavaScript. If no default position is known yet,
     * measuring it is posted to run later, so the page's onReady runs before that measurement.
     */
    public void notifyReady() {
        injectFeature(pendingFeature);
        if (adView != null) {
            if (adView.getDefaultPosition() == null) {
                // Posting defers the measurement to the view's message queue, after the current
                // layout pass, when the visible rectangle is meaningful.
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Rect position = new Rect();
                            adView.getGlobalVisibleRect(position);
                            adView.setDefaultPosition(position);

                            // Runs after the default position is stored, so the metrics pass sees
                            // it.
                            updateScreenMetrics(null);
                        } catch (Exception ex) {
                            Logger2.log(context, LOG_TAG, "Failed to notify ad on the Ready event: " + Log.getStackTraceString(ex));
                        }
                    }
                });
            }
            adView.loadUrl("javascript: if (window.mraid) { mraid.onReady(); }");
        }

    }

    /**
     * Unlike notifyReady, the feature injection and setViewable(true) happen only inside the
     * posted block, so they run only when no default position was set yet.
     */
    public void notifyReadyExpanded() {
        if (adView != null) {
            if (adView.getDefaultPosition() == null) {
                adView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Rect position = new Rect();
                            adView.getGlobalVisibleRect(position);
                            adView.setDefaultPosition(position);

                            setViewable(true);

                            updateScreenMetrics(null);

                            injectFeature(pendingFeature);


                        } catch (Exception ex) {
                            Logger2.log(context, LOG_TAG, "2part Expand failed to notify Ready event to the ad: " + Log.getStackTraceString(ex));
                        }
                    }
                });
            }

            adView.loadUrl("javascript: if (window.mraid) { mraid.onReadyExpanded(); }");
        }
    }

    protected void fireSizeChange(final int widthDp, final int heightDp) {
        evaluateJavaScript(String.format("mraid.onSizeChange(%d, %d);", widthDp, heightDp));
    }

    /**
     * Null is ignored entirely. The page hears only real changes, but metrics are refreshed on
     * every non-null call: calling setState("default") twice sends one onStateChange and runs two
     * metric updates.
     */
    public void setState(final String changedState) {
        if (changedState != null) {
            if (state == null || !state.equals(changedState)) {
                state = changedState;
                evaluateJavaScript(String.format("mraid.onStateChange(%1$s);", toJsStringLiteral(changedState)));
            }
            updateScreenMetrics(null);
        }


    }

    /**
     * Unboxing compares by value; the first call always notifies because the field starts null.
     */
    public void setViewable(final boolean viewable) {
        if (this.viewable == null || this.viewable != viewable) {
            this.viewable = viewable;
            evaluateJavaScript(String.format("mraid.onViewableChange(%1$b);", viewable));
        }

    }

    /**
     * Each callback receives a Message whose data holds "method" and "value"; the page turns
     * objects into JSON strings, so resize properties arrive as JSON text.
     */
    public void requestResizeProperties(Handler callback) {
        invokeMraid("getResizeProperties", callback);
    }

    public void requestExpandProperties(Handler callback) {
        invokeMraid("getExpandProperties", callback);
    }

    public void requestOrientationProperties(Handler callback) {
        invokeMraid("getOrientationProperties", callback);
    }

    public void requestState(Handler callback) {
        invokeMraid("getState", callback);
    }

    /**
     * Each call creates a new task that replaces requestTask. From API 11 it uses the thread pool
     * executor, so it does not wait behind other AsyncTasks on the default serial executor.
     */
    public void fetchUrl(String url, FetchListener callback) {
        requestTask = new FetchTask(new FetchCallback(callback));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = url;
        httpRequest.redirectMode = "followoriginalUrl";
        httpRequest.method = "GET";
        httpRequest.timeout = AdConstants.DEFAULT_TIMEOUT;

        if (Build.VERSION.SDK_INT >= 11)
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpRequest);
        else
        requestTask.execute(httpRequest);
    }

    public void setLoading() {
        // Sets the state without notifying the page; a later setState("loading") will then see no
        // change and send nothing.
        state = "loading";
    }

    public void setScreenSize(Rect bounds) {
        // Width and height are sent as given, without density conversion, so callers supply the
        // units the page expects.
        evaluateJavaScript(String.format("mraid.setScreenSize(%d, %d);", bounds.width(), bounds.height()));
    }

    public void setMaxSize(Rect bounds) {
        // Only the size is kept, at the origin, which is all getMaxSize reports.
        maxSize = new Rect(0, 0, bounds.width(), bounds.height());
        evaluateJavaScript(String.format("mraid.setMaxSize(%d, %d);", bounds.width(), bounds.height()));
    }

    /**
     * Sends left, top, width and height of the given bounds to the page.
     */
    public void setCurrentPosition(Rect bounds) {
        getCurrentPosition();
        evaluateJavaScript(String.format("mraid.setCurrentPosition(%d, %d, %d, %d);", bounds.left, bounds.top, bounds.width(), bounds.height()));
    }

    public void setDefaultPosition(Rect bounds) {
        evaluateJavaScript(String.format("mraid.setDefaultPosition(%d, %d, %d, %d);", bounds.left, bounds.top, bounds.width(), bounds.height()));
    }

    public void fireSizeChangeRect(Rect bounds) {
        fireSizeChange(bounds.width(), bounds.height());
    }

    /**
     * True from closePopup until consumePendingResult clears it.
     */
    public boolean hasPendingResult() {
        return pendingFlag != null;
    }

    protected void setPendingResult(boolean flag) {
        pendingFlag = flag;
    }

    /**
     * Consumes the pending flag.
     *
     * @return The value of the pending flag.
     */
    public boolean consumePendingResult() {
        // Call only when hasPendingResult() is true: a null flag cannot be unboxed and throws.
        boolean flag = pendingFlag;
        pendingFlag = null;
        return flag;
    }

    public void setLastUrl(String url) {
        lastUrl = url;
    }

    public String getLastUrl() {
        return lastUrl;
    }

    public void setLastAction(String action) {
        lastAction = action;
    }

    public String getLastAction() {
        return lastAction;
    }

    public String getPlacementTypeOrEmpty() {
        // Gives "" instead of null, so callers can compare the result without a null check.
        return placementType == null ? "" : placementType;
    }

    public void setPlacementType(String type) {
        placementType = type;
    }

    public boolean isCustomCloseEnabled() {
        return customCloseEnabled;
    }

    public void setLayoutParams(android.view.ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public android.view.ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setCustomCloseEnabled(boolean enabled) {
        customCloseEnabled = enabled;
    }


    /**
     * Maps callback ids to waiting Handlers. Hashtable synchronizes each call, which matters
     * because ids are registered by native callers and resolved from the page's bridge thread.
     */
    private Hashtable<String, Handler> handlers = new Hashtable<String, Handler>();

    private Hashtable<String, Handler> getHandlers() {
        return handlers;
    }


    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isPopupShowing() {
        return (getPopupWindow() != null);
    }

    /**
     * The flag is set before dismiss, so anything triggered while the popup closes can already
     * read the pending result.
     */
    public void closePopup(boolean pendingResult) {
        if (isPopupShowing()) {
            setPendingResult(pendingResult);
            getPopupWindow().dismiss();
        }
    }

    /**
     * Injection helpers.
     */
    protected void invokeMraid(String method, Handler listener) {
        // With a ready view, the page runs mraid.<method>() and passes the result back through
        // javaScriptCallback. For getState with key 12345 the script calls
        // jsBridge.javaScriptCallback('12345', 'getState', <result>), so the page must expose this
        // object as jsBridge.
        if (adView != null && adView.isReady()) {
            String callbackId = registerHandler(listener);
            if (callbackId != null) {
                evaluateJavaScript("jsBridge.javaScriptCallback('" + callbackId + "', '" + method + "', " +
                        "(function() { var retVal = mraid." + method + "(); if (typeof retVal === 'object') { retVal = JSON.stringify(retVal); } return retVal; })())");
            }

        } else if (listener != null) {
            // In case mraid has not been initialized yet callback the result with empty string
            Message msg = new Message();
            // If the view is not ready, the listener is answered at once on the calling thread
            // with an empty value, so it is not left waiting.
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putString("value", "");
            msg.setData(bundle);
            listener.dispatchMessage(msg);
        }
    }

    /**
     * Hops to the UI thread through the host's Activity, as WebView calls require. The wrapped
     * guard drops the expression when mraid is absent or its state is 'loading' or 'hidden'.
     */
    private void evaluateJavaScript(final String expression) {
        Logger2.log(LOG_TAG, "mraid: evaluateJavaScript: " + expression);
        if (adView != null && adView.getContext() != null) {
            Activity activity = (Activity) adView.getContext();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        adView.loadUrl("javascript: if (window.mraid && (window.mraid.getState() != 'loading' ) && ( window.mraid.getState() != 'hidden') ) { " + expression + " }");
                    } catch (Exception e) {
                        Logger2.log(context, LOG_TAG, "evaluateJavaScript failed for script " + expression + Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    /**
     * Guards only on window.mraid existing, so unlike evaluateJavaScript this runs even while
     * mraid reports loading or hidden.
     */
    private void injectFeature(final String expression) {
        if (adView != null && adView.getContext() != null) {
            Activity activity = (Activity) adView.getContext();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        adView.loadUrl("javascript: if (window.mraid  ) { " + expression + " }");

                    } catch (Exception e) {
                        Logger2.log(context, LOG_TAG, "injectSupportsFeature failed: " + Log.getStackTraceString(e));
                    }
                }
            });
        }
    }

    private String registerHandler(Handler callback) {
        if (callback != null) {
            // The key is the handler's identity hash; registering the same Handler again reuses
            // its key and replaces the entry, so each handler instance has at most one waiting
            // callback.
            String key = String.valueOf(System.identityHashCode(callback));
            if (getHandlers().containsKey(key)) {
                getHandlers().remove(key);
            }
            getHandlers().put(key, callback);
            return key;
        }
        return null;
    }

    private Handler findHandler(String key) {
        // Null and empty ids never match.
        if (key != null && !key.equals("")) {
            if (getHandlers().containsKey(key)) {
                return getHandlers().get(key);
            }
        }
        return null;
    }

    private void removeHandler(String key) {
        if (key != null && !key.equals("")) {
            if (getHandlers().containsKey(key)) {
                getHandlers().remove(key);
            }
        }
    }

    public ViewGroup getContainerView() {
        // When the helper finds no ViewGroup, including when it returns null, the preloaded
        // listener itself serves as the container.
        View container = MraidViewHelper.findContainerView(activityRef.get(), preloadedListener);
        if (container instanceof ViewGroup)
            return (ViewGroup) container;

        return preloadedListener;
    }

    /**
     * Cancels any earlier wait so only the latest callback can run, then waits until both the
     * listener and adView have a size. It then records screen size, root bounds, default bounds
     * and current bounds in pixels, applies them, and runs the callback last. An exception is
     * logged and the callback is skipped.
     */
    public void updateScreenMetrics(final Runnable callback) {
        if (adView == null) {
            return;
        }

        // Must come before startCheck, which replaces the stored check without cancelling it.
        viewWaiter.cancel();
        // Re-read each time because the host may have swapped its listener since the last update.
        preloadedListener = (BaseAdView) adView.getPreloadedListener();

        Logger2.log(LOG_TAG, "mraidweview debug(111 after all"  + "" + " & in updateMetrics()  ): " + adView.getWidth() + " Height: " + adView.getHeight() );

        viewWaiter.startCheck( (BaseAdView) adView.getPreloadedListener(), adView).start(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context != null) {
                        DisplayMetrics m = context.getResources().getDisplayMetrics();
                        screenMetrics.setScreenSize(m.widthPixels, m.heightPixels);
                    }

                    // One array is reused for three measurements; each getLocationOnScreen call
                    // overwrites it before it is read.
                    int[] loc = new int[2];
                    View outerContainer = getContainerView();
                    if (outerContainer != null) {
                        outerContainer.getLocationOnScreen(loc);
                        screenMetrics.setRootBounds(loc[0], loc[1], outerContainer.getWidth(), outerContainer.getHeight());
                    }

                    adView.getLocationOnScreen(loc);
                    screenMetrics.setDefaultBounds(loc[0], loc[1], adView.getWidth(), adView.getHeight());

                    ((View) preloadedListener).getLocationOnScreen(loc);
                    screenMetrics.setCurrentBounds(loc[0], loc[1], preloadedListener.getWidth(), preloadedListener.getHeight());

                    adView.applyScreenMetrics(screenMetrics);

                    if (callback != null) {
                        callback.run();
                    }
                } catch (Exception e) {
                    Logger2.log(context, LOG_TAG, "Failed to update screen metrics: " + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Stops the pending metrics wait and fetch, then detaches the listener and close container
     * from their parents.
     */
    public void destroy() {
        if (viewWaiter != null) {
            viewWaiter.cancel();
        }
        if (requestTask != null) {
            requestTask.cancel(true);
        }
        MraidViewHelper.removeFromParent(preloadedListener);
        MraidViewHelper.removeFromParent(closeContainer);
    }


    /**
     * A plain holder for an action name and its string argument; being an inner class, each
     * instance keeps a reference to its bridge.
     */
    public class MraidAction {
        public String action;
        public String url;
    }


    /**
     * new Handler() binds to the looper of the constructing thread, so init must run on a thread
     * with a looper, normally the main thread.
     */
    static class ViewReadyWaiter {
        private final Handler handler = new Handler();
        private ReadyCheck check;

        ViewReadyWaiter() {
        }

        ReadyCheck startCheck(View... views) {
            check = new ReadyCheck(handler, views);
            return check;
        }

        void cancel() {
            if (check != null) {
                check.cancel();
                check = null;
            }
        }

        /**
         * Counts the given views down: each one is checked once, either at once if it has a size
         * or at its next pre-draw, and the callback runs when the count reaches zero.
         */
        static class ReadyCheck {
            private final Handler handler;
            private final View[] views;
            private Runnable onComplete;
            private final Runnable checkViews = new Runnable() {
                @Override
                public void run() {
                    try {
                        for (final View view : views) {
                            // A view waits only when both dimensions are zero or less; a 0 by 50
                            // view counts as ready. The pre-draw listener removes itself, so it
                            // fires once.
                            if (view.getHeight() <= 0 && view.getWidth() <= 0) {
                                view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                                        onViewChecked();
                                        return true;
                                    }
                                });
                            } else {
                                onViewChecked();
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                }
            };

            /**
             * Set to the number of views in start; each view decrements it exactly once.
             */
            int pendingViews;

            private ReadyCheck(Handler handler, View... views) {
                this.handler = handler;
                this.views = views;
            }

            private void onViewChecked() {
                // With two views the count goes 2, 1, 0, and the callback runs only at zero;
                // clearing it afterwards stops a repeat run.
                pendingViews--;
                if (pendingViews == 0 && onComplete != null) {
                    onComplete.run();
                    onComplete = null;
                }
            }

            void start(Runnable callback) {
                onComplete = callback;
                pendingViews = views.length;
                // The first check runs 400 ms after start; cancel removes it if it has not run
                // yet.
                handler.postDelayed(checkViews, 400L);
            }

            /**
             * Removes deferred calls to the runnable and disables execution of onComplete.
             */
            void cancel() {
                // A pre-draw listener that is already registered may still call onViewChecked, but
                // it finds onComplete null and does nothing.
                handler.removeCallbacks(checkViews);
                onComplete = null;
            }
        }
    }

    /**
     * Adapts request results to a FetchListener; the field named bridge is that listener and may
     * be null, which every path checks.
     */
    private class FetchCallback implements RequestCallback {
        FetchListener bridge;

        public FetchCallback(FetchListener bridge) {
            this.bridge = bridge;
        }


        @Override
        public void onResponse(HttpResponse response) {
            // Success requires a response with a null or empty errorCode; a null response reports
            // an error with both code and message null.
            if (response != null && TextUtils.isEmpty(response.errorCode)) {
                if (bridge != null)
                    bridge.onComplete();
            } else {
                if (bridge != null) {
                    bridge.onError(response == null ? null : response.errorCode, response == null ? null : response.errorMessage);
                }
            }
        }

        @Override
        public void onErrorResponse(String msg, long appReadyTime) {
            // Transport errors have no code, so only the message is passed on.
            Logger2.error(LOG_TAG, "Failed with " + msg);
            if (bridge != null)
                bridge.onError(null, msg);
        }

        @Override
        public void onFailure(Exception e, long appReadyTime) {
            // The exception message may itself be null, and it is passed on as it is.
            Logger2.error(LOG_TAG, "Failed with " + e.getMessage());
            if (bridge != null)
                bridge.onError(null, e.getMessage());
        }
    }

}
