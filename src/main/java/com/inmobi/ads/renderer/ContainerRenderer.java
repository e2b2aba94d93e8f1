/*
 * Renders an inline container's ad markup into a View through a MarkupRenderTask that draws into a
 * RenderView supplied at construction. inflate builds a new task on each call, stores the result
 * weakly in the base class and tells the container it was rendered. release runs once: it marks
 * the task started, destroys and drops the RenderView, then clears the view reference, after which
 * inflate returns null.
 */
package com.inmobi.ads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.containers.InlineContainer;
import com.inmobi.ads.containers.RenderView;
import com.inmobi.ads.viewsv2.MarkupRenderTask;
import com.inmobi.commons.utils.Logger;

public final class ContainerRenderer extends ViewRenderer {
    private final InlineContainer adContainer;
    /**
     * Not final because release nulls it after destroying it, so a second release cannot destroy
     * it again.
     */
    private RenderView renderView;
    private boolean destroyed;

    public ContainerRenderer(InlineContainer adContainer, RenderView renderView) {
        super(adContainer);
        this.destroyed = false;
        this.adContainer = adContainer;
        this.renderView = renderView;
    }

    @Override
    public final View inflate(View newParent, ViewGroup context, boolean attachToParent) {
        if (this.destroyed) {
            return null;
        }
        final Context androidContext = this.adContainer.getContext();
        // Without a context no task can be built, so nothing is rendered and the container is not
        // told of a render.
        if (null == androidContext) {
            return null;
        }

        this.renderTask = new MarkupRenderTask(androidContext, this.adConfig, this.adContainer, this.adContainer.getAdData());
        Logger.log(Logger.InternalLogLevel.DEBUG, "InMobi", "Ad markup loaded into the container will be inflated into a View.");

        // Unlike the placement renderer, both attachToParent and the stored RenderView are passed
        // to the task.
        final View inflatedView = this.renderTask.render(newParent, context, attachToParent, this.renderView);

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

        if (this.renderView != null) {
            this.renderView.destroy();
            this.renderView = null;
        }
        super.release();
    }

    @Override
    public final void attachViews(View... views) {
    }
}
