// Stand-in for com.amazon.device.ads.DTBAdRequest (Amazon Publisher Services SDK, served by no
// registry): there is no bid server; a load answers with the keywords built from the requested
// sizes (amznslots:m<w>x<h>p1 per size), or fails when no size was set.
package com.amazon.device.ads;

public class DTBAdRequest {
    private DTBAdSize[] sizes = new DTBAdSize[0];

    public void setSizes(DTBAdSize... adSizes) {
        sizes = adSizes;
    }

    /**
     * Calls back before returning, on the caller's thread, unlike the Amazon SDK's asynchronous
     * load.
     */
    public void loadAd(DTBAdCallback callback) {
        if (sizes.length == 0) {
            callback.onFailure(new AdError("No ad size set"));
            return;
        }
        StringBuilder keywords = new StringBuilder();
        for (DTBAdSize size : sizes) {
            if (keywords.length() > 0) keywords.append(',');
            keywords.append("amznslots:m").append(size.width).append('x').append(size.height).append("p1");
        }
        callback.onSuccess(new DTBAdResponse(keywords.toString()));
    }
}
