// Stand-in for com.amazon.device.ads.DTBAdResponse (Amazon Publisher Services SDK).
package com.amazon.device.ads;

public class DTBAdResponse {
    private final String moPubKeywords;

    DTBAdResponse(String moPubKeywords) {
        this.moPubKeywords = moPubKeywords;
    }

    public String getMoPubKeywords() {
        return moPubKeywords;
    }
}
