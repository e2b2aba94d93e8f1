// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import com.inmobi.ads.InMobiAdRequest;

import java.util.Map;

public class AdRequest {
    public final String adType;
    public final String network;
    public long placementId;
    public long inMobiPlacementId;
    public InMobiAdRequest.MonetizationContext monetizationContext;
    public String keywords;
    public Map<String, String> extras;

    AdRequest(Builder builder) {
        adType = builder.adType;
        network = builder.network;
        placementId = builder.placementId;
        inMobiPlacementId = builder.inMobiPlacementId;
        monetizationContext = builder.monetizationContext;
        keywords = builder.keywords;
        extras = builder.extras;
    }

    public static class Builder {
        final String adType;
        final String network;
        public long placementId;
        public long inMobiPlacementId;
        public InMobiAdRequest.MonetizationContext monetizationContext;
        public String keywords;
        public Map<String, String> extras;

        public Builder(String adType, String network) {
            this.adType = adType;
            this.network = network;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
