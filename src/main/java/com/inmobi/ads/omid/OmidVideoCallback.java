package com.inmobi.ads.omid;

import android.view.View;

/**
 * This interface is used for internal callbacks and is passed to Views that will communicate with the OMID interface.
 */
public interface OmidVideoCallback {

    /**
     * Called when an impression should be recorded.
     */
    void onImpression();

    /**
     * Sends the video start event.
     * @param position video position
     */
    void sendVideoStart(int duration, int skipOffset, float volume, com.iab.omid.library.inmobi.adsession.video.a_2
            position);

    /**
     * Gets called when the video state is changed.
     *
     * @param event used for setting the type of event.
     */
    void onVideoStateChanged(final int event);

    /**
     * Used to register views that are shown above the ad as friendly obstructions.
     *
     * @param rootView root of the hierarchy.
     * @param obstructions Views which will shown above the adRootView e.g. close button.
     */
    void registerFriendlyObstructions(View rootView, View[] obstructions, View adRootView);

    /**
     * Sets the session through which the view notifies its state.
     *
     * @param adSession the session
     */
    void setAdSession(com.iab.omid.library.inmobi.adsession.d adSession);
}
