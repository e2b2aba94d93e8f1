/*
 * Load result that AdQueueItem stores in its settings field alongside the response.
 */
package com.openx.view.plugplay.models;

import com.openx.view.plugplay.dialog.InterstitialVideoProperties;

/** Refresh delay (ms) and count of an ad unit, with its video and flex size settings. */
public class RefreshSettings {
    public int autoRefreshDelay;
    public int autoRefreshMax;
    public InterstitialVideoProperties interstitialVideoProperties;
    public String flexAdSize;
}
