/*
 * Immutable holder of one click tracking URL, set at construction.
 */
package com.openx.view.plugplay.xml;

/** A click tracking URL of a VAST ad. */
public class ClickTracker {
    public final String url;

    public ClickTracker(String url) {
        this.url = url;
    }
}
