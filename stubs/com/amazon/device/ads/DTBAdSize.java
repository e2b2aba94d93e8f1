// Stand-in for com.amazon.device.ads.DTBAdSize (Amazon Publisher Services SDK).
package com.amazon.device.ads;

public class DTBAdSize {
    public final int width, height;
    public final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }
}
