/*
 * Ties a creative model to its AdCreativeData; Ad.onShown calls onEvent with AD_IMPRESSION, which
 * sends every URL listed for that event.
 */
package com.openx.view.plugplay.models;

import com.openx.view.plugplay.ads.CreativeModel;
import com.openx.view.plugplay.models.events.AdParseResult;
import com.openx.view.plugplay.tracking.TrackingRequester;

import java.util.ArrayList;

/** A creative with tracking: each event fires its tracking URLs. */
public class CreativeBase extends CreativeModel {
    public final AdCreativeData data;

    public CreativeBase(AdCreativeData data) {
        this.data = data;
        this.creativeId = data.creativeId;
    }

    public void onEvent(AdParseResult event) {
        ArrayList<String> urls = data.trackingUrls.get(event);
        // An event with no list, or null and empty entries, sends nothing; a URL listed twice is
        // sent twice.
        if (urls != null) {
            for (String url : urls) {
                if (url != null && !url.isEmpty()) {
                    TrackingRequester.sendEvent(url);
                }
            }
        }
    }
}
