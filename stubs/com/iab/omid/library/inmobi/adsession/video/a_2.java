// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.adsession.video;

/** Where a video plays. */
public enum a_2 { STANDALONE, PREROLL, MIDROLL, POSTROLL }
