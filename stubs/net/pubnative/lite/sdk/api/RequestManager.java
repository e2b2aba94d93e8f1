// Stand-in for net.pubnative.lite.sdk.api.RequestManager (PubNative HyBid SDK, served by no
// registry): there is no ad server; a request is answered with one ad built from the request
// (its zone id, no bid: eCPM 0), or fails without a zone id.
package net.pubnative.lite.sdk.api;

import net.pubnative.lite.sdk.models.Ad;

public class RequestManager {
    private String zoneId;
    private RequestListener listener;

    public interface RequestListener {
        void onRequestSuccess(Ad ad);

        void onRequestFail(Throwable throwable);
    }

    public void setZoneId(String id) {
        zoneId = id;
    }

    public void setRequestListener(RequestListener requestListener) {
        listener = requestListener;
    }

    public void requestAd() {
        if (listener == null) return;
        if (zoneId == null) listener.onRequestFail(new IllegalStateException("No zone id"));
        else listener.onRequestSuccess(new Ad(zoneId, 0));
    }
}
