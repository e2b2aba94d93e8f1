// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

public class VastAdItem extends AdItem {
    public String markup;
    public int width;
    public int height;
    public long expiry;
    public long timestamp;

    public VastAdItem(String id, String key, String impressionId) { super(id, key, impressionId); }
}
