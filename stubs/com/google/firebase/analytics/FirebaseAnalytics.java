// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase SDK, served by no
// registry), under the shortened names the app calls: a(id) = setUserId, a(name, bundle) =
// logEvent, a(key, value) = setUserProperty. It keeps all it is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    /** Every event logged, as "name Bundle[...]". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    public static final Map<String, String> USER_PROPERTIES = Collections.synchronizedMap(new HashMap<String, String>());
    public static String userId;
    private static FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void a(String id) {
        userId = id;
    }

    /**
     * A null bundle throws here, though the real logEvent accepts one; events stay in EVENTS
     * instead of being uploaded.
     */
    public void a(String name, Bundle params) {
        params.size(); // unparcels the bundle so its text shows the values
        EVENTS.add(name + " " + params);
    }

    public void a(String key, String value) {
        USER_PROPERTIES.put(key, value);
    }
}
