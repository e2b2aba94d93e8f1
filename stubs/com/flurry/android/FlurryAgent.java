// Stand-in for com.flurry.android.FlurryAgent (Flurry Analytics SDK, served by no registry):
// keeps the key, the contexts that started the session and every logged event so a run can show them.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Nothing is sent to Flurry's servers, unlike the real agent: init keeps only the key, events land
 * in EVENTS, and setReportLocation and setLogEnabled do nothing.
 */
public final class FlurryAgent {
    /** Every event logged, as "name" or "name {params}". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    public static String apiKey;
    public static String userId;
    /** The contexts whose session is started: the session lasts while any of them is. */
    private static final Set<Context> SESSIONS = Collections.synchronizedSet(new HashSet<Context>());

    private FlurryAgent() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static void onStartSession(Context context, String key) {
        SESSIONS.add(context);
    }

    public static void onEndSession(Context context) {
        SESSIONS.remove(context);
    }

    public static boolean isSessionActive() {
        return !SESSIONS.isEmpty();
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
