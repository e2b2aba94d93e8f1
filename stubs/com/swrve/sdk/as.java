// Stand-in for com.swrve.sdk.as, the Swrve SDK's static entry point under the shortened name the
// app calls (served by no registry): a(name[, payload]) = event, b() = getResourceManager,
// a(listener) = setSilentPushListener, d() = getUserId, f() = session start.
package com.swrve.sdk;

import java.util.Map;

public final class as {
    public static int sessionStarts;

    private as() {
    }

    public static void a(String name) {
        SwrveSDK.event(name);
    }

    public static void a(String name, Map<String, String> payload) {
        SwrveSDK.event(name, payload);
    }

    public static SwrveResourceManager b() {
        return SwrveSDK.getResourceManager();
    }

    public static void a(SwrveSilentPushListener listener) {
        if (SwrveSDK.getInstance() != null) SwrveSDK.getInstance().silentPushListener = listener;
    }

    public static String d() {
        return SwrveSDK.getInstance() == null ? null : String.valueOf(SwrveSDK.getInstance().appId);
    }

    public static void f() {
        sessionStarts++;
    }
}
