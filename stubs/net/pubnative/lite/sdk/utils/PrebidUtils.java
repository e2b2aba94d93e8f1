// Stand-in for net.pubnative.lite.sdk.utils.PrebidUtils (PubNative HyBid SDK): the MoPub keywords
// of a bid, its price (eCPM in cents, as dollars) and zone.
package net.pubnative.lite.sdk.utils;

import net.pubnative.lite.sdk.models.Ad;

import java.util.Locale;

public class PrebidUtils {
    public static String getPrebidKeywords(Ad ad, String zoneId) {
        return String.format(Locale.US, "pn_bid:%.2f,pn_zone_id:%s", ad.getECPM() / 100.0, zoneId);
    }
}
