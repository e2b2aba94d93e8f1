// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.utils;

import android.util.Log;

public class Logger {
    public enum InternalLogLevel { ERROR, DEBUG }

    public static void log(InternalLogLevel level, String tag, String message) {
        if (level == InternalLogLevel.ERROR) {
            Log.e(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void a(InternalLogLevel level, String tag, String message) { log(level, tag, message); }
}
