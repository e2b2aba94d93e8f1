// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.telemetry;

import android.util.Log;

import java.util.Map;

public class TelemetryComponent {
    private static final TelemetryComponent INSTANCE = new TelemetryComponent();

    public static TelemetryComponent getInstance() { return INSTANCE; }

    public static void submitEvent(String component, String event, Map<String, Object> payload) {
        Log.d("InMobi", component + "/" + event + " " + payload);
    }
}
