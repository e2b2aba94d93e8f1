// Stand-in for com.amazon.device.ads.AdRegistration (Amazon Publisher Services SDK, served by no
// registry): keeps the app key and flags.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    public static String appKey;
    public static boolean geoLocation, logging, testing;

    public static AdRegistration getInstance(String key, Context context) {
        appKey = key;
        if (instance == null) instance = new AdRegistration();
        return instance;
    }

    public static void useGeoLocation(boolean enabled) {
        geoLocation = enabled;
    }

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public static void enableTesting(boolean enabled) {
        testing = enabled;
    }
}
