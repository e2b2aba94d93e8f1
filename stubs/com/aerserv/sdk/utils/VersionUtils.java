// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.utils;

import android.os.Build;

public class VersionUtils {
    public static boolean isCurrentVersionGreaterThan(int apiLevel) { return Build.VERSION.SDK_INT > apiLevel; }
}
