// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads;

/** Named in log lines only. */
public class InMobiInterstitial {
}
