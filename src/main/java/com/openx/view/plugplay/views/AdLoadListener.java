/*
 * Events an AdController reports to its AdView over one ad's life, from load or failure through
 * display, clicks and closes. isAdDisplayed is the only member that returns a state instead of
 * reporting an event.
 */
package com.openx.view.plugplay.views;

import com.openx.view.plugplay.ads.Ad;
import com.openx.view.plugplay.error.AdException;

/** What an AdController reports to its AdView. */
public interface AdLoadListener {
    void onAdLoaded(Ad ad);
    void onAdDisplayed(Ad ad);
    void onAdFailed(AdException exception);
    void onAdRemoved(Ad ad);
    void onAdCompleted();
    void onAdClicked(Ad ad, String url);
    void onInterstitialClosed(Ad ad);
    void onClickThroughClosed(Ad ad);
    void onAdExpanded(Ad ad);
    void onAdCollapsed(Ad ad);
    boolean isAdDisplayed();
}
