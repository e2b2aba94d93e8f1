// Stand-in for net.pubnative.lite.sdk.PNLite (PubNative HyBid SDK, served by no registry).
package net.pubnative.lite.sdk;

import android.app.Application;

public class PNLite {
    public static String appToken;
    public static boolean testMode;

    public static void initialize(String token, Application application) {
        // Only stores the token; the application is unused.
        appToken = token;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
