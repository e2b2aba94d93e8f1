/*
 * Callbacks for the display lifecycle of an Ad2: shown, closed, paused, resumed and dismissed.
 */
package com.openx.view.plugplay.listeners;

import com.openx.view.plugplay.models.Ad2;

public interface AdStateListener {
    void onAdShown(Ad2 ad);

    void onAdShownWithMessage(Ad2 ad, String message);

    void onAdClosed(Ad2 ad);

    void onAdPaused(Ad2 ad);

    void onAdResumed(Ad2 ad);

    void onAdDismissed(Ad2 ad);
}
