// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.events;

public class ErrorEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) { this.error = error; }
}
