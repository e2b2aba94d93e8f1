// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.utils;

/** The device is taken to be online: no connectivity service is consulted. */
public class NetworkUtils {
    public static boolean isNetworkAvailable() { return true; }
}
