/*
 * Adds nothing to Ad; the separate type marks the ads CreativeFactory builds and AdQueueItem
 * receives.
 */
package com.openx.view.plugplay.models;

import android.view.View;

import com.openx.view.plugplay.ads.Ad;
import com.openx.view.plugplay.ads.CreativeModel;

/** An ad built by the loader from one response. */
public class Ad2 extends Ad {
    public Ad2(View view, CreativeModel creativeModel) {
        super(view, creativeModel);
    }
}
