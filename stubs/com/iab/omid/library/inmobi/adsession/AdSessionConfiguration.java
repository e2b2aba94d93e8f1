// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.adsession;

/** a: impression owner, b: video events owner. */
public class AdSessionConfiguration {
    public final Owner a;
    public final Owner b;

    /**
     * No owner checks happen here, unlike the Open Measurement SDK, whose factory for this class
     * rejects a null or NONE impression owner.
     */
    public AdSessionConfiguration(Owner impressionOwner, Owner videoOwner) {
        this.a = impressionOwner;
        this.b = videoOwner;
    }
}
