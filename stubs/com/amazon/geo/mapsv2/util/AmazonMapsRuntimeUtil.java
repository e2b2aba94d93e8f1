// Stand-in for com.amazon.geo.mapsv2.util.AmazonMapsRuntimeUtil (Amazon Maps, served by no
// registry): the Amazon maps runtime is not on this device (1 = ConnectionResult.SERVICE_MISSING).
package com.amazon.geo.mapsv2.util;

import android.content.Context;

public final class AmazonMapsRuntimeUtil {
    public static int isAmazonMapsRuntimeAvailable(Context context) {
        return 1;
    }
}
