/*
 * Immutable holder of one impression URL, set at construction.
 */
package com.openx.view.plugplay.xml;

/** An impression URL of a VAST ad. */
public class ImpressionTracker {
    public final String url;

    public ImpressionTracker(String url) {
        this.url = url;
    }
}
