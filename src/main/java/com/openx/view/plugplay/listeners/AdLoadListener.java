/*
 * Two load callbacks: one gets the loaded Ad2 and the other an AdException.
 */
package com.openx.view.plugplay.listeners;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.models.Ad2;

public interface AdLoadListener {
    void onAdLoaded(Ad2 ad);

    void onAdReady(AdException exception);
}
