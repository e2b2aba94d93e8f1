// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.viewsv2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.containers.AdContainer;
import com.inmobi.ads.containers.RenderView;
import com.inmobi.ads.renderer.ViewRenderer;
import com.inmobi.commons.core.configs.AdConfig;

/** Renders a container's markup into a RenderView. */
public class MarkupRenderTask extends ViewRenderer.RenderTask {
    private final Context context;
    private final AdConfig adConfig;
    private final Object adData;

    public MarkupRenderTask(Context context, AdConfig adConfig, AdContainer container, Object adData) {
        this.context = context;
        this.adConfig = adConfig;
        this.adData = adData;
    }

    @Override
    public View render(View oldView, ViewGroup parentView, boolean recycle, RenderView renderView) {
        RenderView view = renderView != null ? renderView : new RenderView(context, adConfig);
        view.loadData(String.valueOf(adData), "text/html", "UTF-8");
        if (recycle && parentView != null) {
            parentView.addView(view);
        }
        return view;
    }
}
