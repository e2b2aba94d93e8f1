// Stand-in for net.pubnative.lite.sdk.api.BannerRequestManager (PubNative HyBid SDK).
package net.pubnative.lite.sdk.api;

public class BannerRequestManager extends RequestManager {
}
