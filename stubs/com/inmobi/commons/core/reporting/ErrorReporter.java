// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.reporting;

import android.util.Log;

import com.inmobi.commons.core.events.ErrorEvent;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() { return INSTANCE; }

    public void report(ErrorEvent event) { Log.w("InMobi", "error", event.error); }
}
