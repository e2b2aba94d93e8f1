// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.utils.display;

/** Display density; set by the app when it starts the SDK. */
public class DisplayInfo {
    private static final DisplayInfo INSTANCE = new DisplayInfo();
    public float density = 1f;

    public static DisplayInfo getInstance() { return INSTANCE; }
}
