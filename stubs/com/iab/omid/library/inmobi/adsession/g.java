// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.adsession;

import com.iab.omid.library.inmobi.f.a_2;

/** The session implementation: a configuration, c its publisher, d_3 started, g impression sent. */
public class g extends d {
    public final AdSessionConfiguration a;
    public final a_2 c;
    public boolean d_3;
    public boolean g;
    /**
     * Nothing here ever sets this, so once a() has run, d() stays true; in the Open Measurement
     * SDK, calling finish() marks a session finished.
     */
    private boolean finished;

    public g(AdSessionConfiguration configuration, a_2 publisher) {
        this.a = configuration;
        this.c = publisher;
    }

    /** Starts the session. */
    public void a() { d_3 = true; }

    /** Whether the session is started and not finished. */
    public boolean d() { return d_3 && !finished; }
}
