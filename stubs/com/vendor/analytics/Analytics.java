// Stand-in for com.vendor.analytics.Analytics (a vendor analytics SDK, served by no registry):
// keeps the events it is sent.
package com.vendor.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Analytics {
    private static final Analytics instance = new Analytics();
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String name) {
        events.add(name);
    }
}
