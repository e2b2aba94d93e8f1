// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.adsession.video;

import com.iab.omid.library.inmobi.adsession.g;

public class VideoEvents {
    public final g a;

    public VideoEvents(g session) { this.a = session; }
}
