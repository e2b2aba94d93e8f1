// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

/** Where native ads go in a list; with server positioning each ad response gives its position. */
public class MoPubNativeAdPositioning {
    public static class MoPubServerPositioning {
    }

    public static MoPubServerPositioning serverPositioning() {
        return new MoPubServerPositioning();
    }
}
