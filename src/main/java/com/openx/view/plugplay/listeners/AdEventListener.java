/*
 * Callbacks that follow one AdView2 from loading, which yields either AdEventData or an
 * AdException, through its later display, click, expand, collapse and close events; every call
 * passes the view.
 */
package com.openx.view.plugplay.listeners;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.models.AdEventData;
import com.openx.view.plugplay.views.AdView2;

public interface AdEventListener {
    void adDidLoad(AdView2 adView, AdEventData eventData);

    void adDidFailToLoad(AdView2 adView, AdException exception);

    void adDidExpand(AdView2 adView);

    void adDidCollapse(AdView2 adView);

    void adWasClicked(AdView2 adView);

    void adDidComplete(AdView2 adView);

    void adClickThroughDidClose(AdView2 adView);

    void adDidDisplay(AdView2 adView);

    void adInterstitialDidClose(AdView2 adView);
}
