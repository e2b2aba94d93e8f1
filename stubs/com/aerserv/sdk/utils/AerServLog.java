// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.utils;

import android.util.Log;

public class AerServLog {
    public static void d(String tag, String message) { Log.d(tag, message); }
    public static void d(String tag, String message, Throwable t) { Log.d(tag, message, t); }
}
