// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.adsession;

public class AdEvents {
    public final g a;

    public AdEvents(g session) { this.a = session; }
}
