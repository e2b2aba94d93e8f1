// Stand-in for net.pubnative.lite.sdk.models.Ad (PubNative HyBid SDK).
package net.pubnative.lite.sdk.models;

public class Ad {
    public final String zoneId;
    private final Integer eCPM;

    public Ad(String zoneId, Integer eCPM) {
        this.zoneId = zoneId;
        this.eCPM = eCPM;
    }

    public Integer getECPM() {
        return eCPM;
    }
}
