/*
 * Thin static facade over android.util.Log: each alias forwards to one of four levels, and every
 * Context argument is ignored.
 */
package com.openx.view.plugplay.utils.logging;

import android.content.Context;
import android.util.Log;

/**
 * SDK log: every level goes to android.util.Log under the given tag; the context forms only name
 * the caller.
 */
public class Logger2 {
    /**
     * String.valueOf turns a null message into the text "null" before it reaches Log.
     */
    public static void log(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void log(Context context, String tag, String msg) { log(tag, msg); }
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg) { debug(tag, msg); }
    public static void warning(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg) { warning(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void error(Context context, String tag, String msg) { error(tag, msg); }
    public static void errorWithContext(Context context, String tag, String msg) { error(tag, msg); }
    /**
     * logException and reportError only write an error-level line; no exception object is
     * involved.
     */
    public static void logException(Context context, String tag, String msg) { error(tag, msg); }
    public static void reportError(Context context, String tag, String msg) { error(tag, msg); }
}
