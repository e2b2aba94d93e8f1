/*
 * WebView that wraps the creative markup in a minimal page and marks itself ready when the page
 * finishes. Every navigation becomes an in-app browser launch plus an "open " message to the view
 * listener. A bridge, set by subclasses during init or through setBaseJSInterface, is told of
 * readiness for creatives that reference mraid.js and receives screen metrics in dp.
 */
package com.openx.view.plugplay.views.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.openx.view.plugplay.dialog.MraidDialog;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.rendering.mraid.ScreenMetrics;
import com.openx.view.plugplay.views.browser.AdBrowserActivity;
import com.openx.view.plugplay.views.mraid.MraidBridge;

/**
 * WebView that shows one creative's markup, with the MRAID bridge subclasses set up in init().
 * Sizes are in pixels; links open in the in-app AdBrowserActivity.
 */
public class PlacementHost extends WebView {
    protected String jsName;
    protected String creative;
    protected boolean isPreloaded;
    private boolean ready;
    private int adWidth;
    private int adHeight;
    private Rect defaultPosition;
    private final ViewEvents.LoadListener loadListener;
    private final ViewCallbacks.ViewListener viewListener;
    private MraidBridge mraidInterface;
    private MraidDialog dialog;

    /**
     * Stores the creative and its pixel size after the shorter constructor has set the flags and
     * listeners; the shorter constructor leaves creative null.
     */
    public PlacementHost(Context context, String creative, int width, int height, boolean isPreloaded,
                         ViewEvents.LoadListener loadListener, ViewCallbacks.ViewListener listener) {
        this(context, isPreloaded, loadListener, listener);
        this.creative = creative;
        this.adWidth = width;
        this.adHeight = height;
    }

    public PlacementHost(Context context, boolean isPreloaded, ViewEvents.LoadListener loadListener,
                         ViewCallbacks.ViewListener listener) {
        super(context);
        this.isPreloaded = isPreloaded;
        this.loadListener = loadListener;
        this.viewListener = listener;
    }

    /** Sets up the web view and its bridge; subclasses do both. */
    public void init() {
        // Runs only the web view setup; nothing here sets the bridge, so isMRAID stays false until
        // one is given.
        setupWebView();
    }

    public void setupWebView() {
        getSettings().setJavaScriptEnabled(true);
        setScrollContainer(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // ready is set before any callback runs, so listeners that call isReady see true.
                ready = true;
                // The bridge is notified only for creatives that contain "mraid.js", and before
                // the load listener.
                if (isMRAID()) {
                    mraidInterface.notifyReady();
                }
                if (loadListener != null) {
                    loadListener.onLoaded(PlacementHost.this);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLink(url);
                // Returning true stops the WebView from navigating on its own; the link goes to
                // openLink instead.
                return true;
            }
        });
    }

    public void setBaseJSInterface(MraidBridge bridge) {
        this.mraidInterface = bridge;
    }

    public void setJSName(String jsName) {
        this.jsName = jsName;
    }

    public void loadAd() {
        // Without a bridge, init runs on every loadAd and reinstalls the WebViewClient each time.
        if (mraidInterface == null) {
            init();
        }
        // The creative sits in a body with no margin; the https base URL gives relative links and
        // scripts an https origin.
        loadDataWithBaseURL("https://localhost/", "<html><body style=\"margin:0\">" + creative + "</body></html>",
                "text/html", "UTF-8", null);
    }

    public MraidBridge getMRAIDInterface() {
        return mraidInterface;
    }

    public ViewEvents.LoadListener getPreloadedListener() {
        return loadListener;
    }

    public boolean isMRAID() {
        // Needs both a bridge and markup that mentions "mraid.js"; plain HTML with a bridge is not
        // treated as MRAID.
        return mraidInterface != null && creative != null && creative.contains("mraid.js");
    }

    public boolean isExpandable() {
        return isMRAID();
    }

    public boolean isReady() {
        return ready;
    }

    public int getMaxScale() {
        return 4;
    }

    public int getAdWidth() { return adWidth; }
    public void setAdWidth(int adWidth) { this.adWidth = adWidth; }
    public int getAdHeight() { return adHeight; }
    public void setAdHeight(int adHeight) { this.adHeight = adHeight; }
    public Rect getDefaultPosition() { return defaultPosition; }
    public void setDefaultPosition(Rect position) { this.defaultPosition = position; }

    /** Hands the measured screen, container and ad bounds to the creative in dp. */
    public void applyScreenMetrics(ScreenMetrics metrics) {
        // Without a bridge the metrics are dropped.
        if (mraidInterface != null) {
            mraidInterface.setScreenSize(metrics.getScreenRectDp());
            mraidInterface.setMaxSize(metrics.getRootRectDp());
            mraidInterface.setDefaultPosition(metrics.getDefaultRectDp());
            mraidInterface.setCurrentPosition(metrics.getCurrentRectDp());
            // The current rect is sent once as the position and again as a size change, each time
            // as a new Rect from ScreenMetrics.
            mraidInterface.fireSizeChangeRect(metrics.getCurrentRectDp());
        }
    }

    public void setScreenMetrics(ScreenMetrics metrics) {
        applyScreenMetrics(metrics);
    }

    /** Leaves the banner container and, for a two-part expand, loads the expanded page. */
    public void prepareExpand(String url) {
        // Detaching first lets the view be added to another parent, since addView throws for a
        // child that already has a parent.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null or empty URL keeps the current page, so a one-part expand shows the same
        // creative.
        if (url != null && !url.isEmpty()) {
            loadUrl(url);
        }
    }

    public void prepareForCollapse() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = null;
    }

    public void setDialog(MraidDialog dialog) {
        this.dialog = dialog;
    }

    /** Opens a link of the creative in the in-app ad browser. */
    public void openLink(String url) {
        Intent intent = new Intent(getContext(), AdBrowserActivity.class);
        intent.putExtra("EXTRA_URL", url);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
        if (viewListener != null) {
            // The message is sent after the browser starts; its "open " prefix is the form
            // AdController.onMessage parses as a click.
            viewListener.onMessage("open " + url);
        }
    }
}
