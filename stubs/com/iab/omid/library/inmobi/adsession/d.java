// Stand-in for the IAB Open Measurement SDK (InMobi build, shortened names): only the members this app calls, under the names it calls.
package com.iab.omid.library.inmobi.adsession;

/** The session handed to video callbacks. */
public abstract class d extends AdSession {
}
