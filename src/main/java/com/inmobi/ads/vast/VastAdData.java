/*
 * Read access to a VAST ad's format, media candidates, trackers and companions, plus URL selection
 * and a companion callback slot.
 */
package com.inmobi.ads.vast;

import com.inmobi.ads.modelsv2.NativeTracker;

import java.util.List;

public interface VastAdData {
    String getFormat();

    String selectUrl();

    List<VastCandidate> getVastAds();

    List<NativeTracker> getTrackers();

    List<CreativeVariant> getCompanions();

    void setCallback(CreativeVariant companionCallback);

    CreativeVariant getCallback();
}
