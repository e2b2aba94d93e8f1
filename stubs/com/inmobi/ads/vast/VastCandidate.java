// Stand-in for the InMobi SDK (VAST internals): only the members this app calls, under the names it calls.
package com.inmobi.ads.vast;

/** One media file of a VAST ad: URL, bitrate (kbit/s) and its size score (MB). */
public class VastCandidate {
    public final String url;
    public int bitrate;
    public double score;

    public VastCandidate(String url) { this.url = url; }
}
