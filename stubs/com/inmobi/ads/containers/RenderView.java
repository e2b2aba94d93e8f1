// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.containers;

import android.content.Context;
import android.webkit.WebView;

import com.inmobi.commons.core.configs.AdConfig;

/** Web view that renders ad markup. */
public class RenderView extends WebView implements AdContainer {
    private final AdConfig adConfig;

    public RenderView(Context context, AdConfig adConfig) {
        super(context);
        this.adConfig = adConfig;
    }

    @Override
    public AdConfig getAdConfig() { return adConfig; }
}
