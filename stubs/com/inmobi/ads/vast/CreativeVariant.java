// Stand-in for the InMobi SDK (VAST internals): only the members this app calls, under the names it calls.
package com.inmobi.ads.vast;

/** A companion creative of a VAST ad, size in dp. */
public class CreativeVariant {
    public int width;
    public int height;

    public CreativeVariant(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
