// Stand-in for com.flurry.android.FlurryAgent (Flurry Analytics SDK, served by no registry):
// keeps the key, the session state and every logged event so a run can show them.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    /** Every event logged, as "name" or "name {params}". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    public static String apiKey;
    public static String userId;
    private static boolean sessionActive;

    private FlurryAgent() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void onStartSession(Context context, String key) {
        sessionActive = true;
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void setReportLocation(boolean reportLocation) {
    }

    public static void setLogEnabled(boolean logEnabled) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void logEvent(String eventName) {
        EVENTS.add(eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        EVENTS.add(eventName + " " + parameters);
    }
}
