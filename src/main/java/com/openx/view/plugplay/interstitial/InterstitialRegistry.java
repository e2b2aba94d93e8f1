/*
 * Paired notices around an expanded creative's lifetime: shown, then closed.
 */
package com.openx.view.plugplay.interstitial;

/** Told when an expanded creative is shown and closed. */
public interface InterstitialRegistry {
    void onExpandShown();
    void onExpandClosed();
}
