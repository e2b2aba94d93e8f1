/*
 * Callback that receives an ad item and whether its VAST load succeeded.
 */
package com.inmobi.ads.vast;

import com.inmobi.ads.core.AdItem;

public interface VastLoadListener {
    void onVastLoaded(AdItem ad, boolean success);
}
