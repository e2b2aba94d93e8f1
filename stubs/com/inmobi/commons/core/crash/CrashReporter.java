// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.crash;

import android.util.Log;

import com.inmobi.commons.core.events.ErrorEvent;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() { return INSTANCE; }

    public void report(ErrorEvent event) { Log.w("InMobi", "crash", event.error); }
}
