// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.modelsv2;

import android.graphics.Point;

/** Where an ad is shown; size in px. */
public class AdSlot {
    public static class SizeInfo {
        public Point size = new Point();
    }

    public SizeInfo sizeInfo = new SizeInfo();
}
