/*
 * Callbacks for two separate close events: the interstitial itself and a click-through opened from
 * it.
 */
package com.openx.view.plugplay.core;

/** Told when an interstitial or its click-through closes. */
public interface InterstitialListener {
    void onInterstitialClosed();
    void onClickThroughClosed();
}
