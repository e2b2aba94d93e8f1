// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.d;

import com.iab.omid.library.inmobi.adsession.g;

/** Argument and state checks. */
public class d {
    public static void a(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void a(g session) {
        if (!session.d_3 && session.g) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
