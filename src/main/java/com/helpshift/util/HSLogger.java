/*
 * Passes debug messages to android.util.Log.d under the caller's tag; the second form adds the
 * throwable's stack trace.
 */
package com.helpshift.util;

import android.util.Log;

public final class HSLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
