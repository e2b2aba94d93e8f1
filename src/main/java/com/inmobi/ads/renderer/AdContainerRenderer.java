/*
 * Renders a placement container's ad markup into a View through a MarkupRenderTask and tears that
 * task down on release. inflate builds a fresh task on each call, records the resulting View
 * weakly in the base class and tells the container it was rendered. release marks the task
 * started, drops it and clears the view reference. A destroyed flag makes inflate return null
 * after release and lets release run only once.
 */
package com.inmobi.ads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.containers.PlacementContainer;
import com.inmobi.ads.viewsv2.MarkupRenderTask;

public final class AdContainerRenderer extends ViewRenderer {
    private final PlacementContainer adContainer;
    private boolean destroyed;

    public AdContainerRenderer(PlacementContainer adContainer) {
        super(adContainer);
        this.destroyed = false;
        this.adContainer = adContainer;
    }

    @Override
    public final View inflate(View newParent, ViewGroup context, boolean attachToParent) {
        if (this.destroyed) {
            return null;
        }
        final Context androidContext = this.adContainer.getContext();
        if (null == androidContext) {
            return null;
        }

        this.renderTask = new MarkupRenderTask(androidContext, this.adConfig, this.adContainer, this.adContainer.getAdData());
        // attachToParent is not passed on: render always gets false and no RenderView.
        final View inflatedView = this.renderTask.render(newParent, context, false, null);

        setView(inflatedView);
        this.adContainer.onAdRendered();

        return inflatedView;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
    }

    @Override
    public final void onContextChanged(Context context, int visibility) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void release() {
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        if (this.renderTask != null) {
            this.renderTask.markStarted();
            this.renderTask = null;
        }

        super.release();
    }

    @Override
    public final void attachViews(View... views) {
    }
}
