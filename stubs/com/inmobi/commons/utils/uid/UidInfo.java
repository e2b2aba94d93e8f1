// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.utils.uid;

public class UidInfo {
    public final String adId;

    public UidInfo(String adId) { this.adId = adId; }
}
