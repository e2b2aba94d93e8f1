/*
 * Static, process-wide settings plus a waiting list: refreshables registered before
 * onSdkInitialized are held and refreshed once it runs. Every field is shared by the whole
 * process, so a change seen by one ad is seen by all.
 */
package com.openx.view.plugplay.config;

import android.content.Context;

import com.openx.view.plugplay.signal.api.Refreshable;

import java.util.ArrayList;

/** SDK settings: ad server site, refresh bounds (ms), timeouts; runs deferred loads once ready. */
public class AdConstants {
    public static final int DEFAULT_REFRESH_DELAY = 60000;
    /**
     * Bounds run from 15000 to 125000 ms, i.e. 15 s to just over two minutes, with 60000 (one
     * minute) as the default.
     */
    public static final int MIN_REFRESH_DELAY = 15000;
    public static final int MAX_REFRESH_DELAY = 125000;
    public static final int DEFAULT_TIMEOUT = 10000;
    public static final String USER_AGENT = "PlugPlay Android SDK";

    public static String baseUrl = "ads.plugplay.example";
    public static boolean useHttps = true;
    public static boolean sdkInitialized;
    private static int defaultRefreshDelay = DEFAULT_REFRESH_DELAY;
    private static final ArrayList<Refreshable> refreshables = new ArrayList<>();

    public static int getDefaultRefreshDelay() {
        return defaultRefreshDelay;
    }

    public static void registerRefreshable(Context context, Refreshable refreshable) {
        // After initialization nothing is stored, so a refreshable registered late is never
        // refreshed by this class and must be loaded by its caller.
        if (!sdkInitialized) {
            refreshables.add(refreshable);
        }
    }

    /** Marks the SDK ready and runs the loads that waited for it. */
    public static void onSdkInitialized() {
        sdkInitialized = true;
        // Clearing before the loop means each waiting refreshable runs once, even if
        // onSdkInitialized is called again; the flag is already set, so registrations made during
        // a refresh are not queued.
        ArrayList<Refreshable> pending = new ArrayList<>(refreshables);
        refreshables.clear();
        for (Refreshable refreshable : pending) {
            refreshable.refresh();
        }
    }
}
