/*
 * Per-load configuration; adUnitConfig starts as a fresh instance, while requestProvider and
 * domain start null.
 */
package com.openx.view.plugplay.models;

import com.openx.view.plugplay.network.params.AdRequestProvider;

/** What to load for one ad unit: its id and type, inline HTML for the arbitrary types. */
public class AdConfig {
    public enum AdType { BANNER, INTERSTITIAL, ARBITRARY_HTML_BANNER, ARBITRARY_HTML_INTERSTITIAL, VAST }

    public static class AdUnitConfig {
        /**
         * A new unit is a BANNER until its type is set.
         */
        public AdType adType = AdType.BANNER;
        public String adUnitId;
        public String html;
    }

    /** Ad server site, e.g. "ads.example.com". */
    public String domain;
    public AdUnitConfig adUnitConfig = new AdUnitConfig();
    public AdRequestProvider requestProvider;
}
