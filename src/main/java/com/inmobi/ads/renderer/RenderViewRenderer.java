/*
 * Wraps an existing RenderView so it can be handed out as the renderer's View without any markup
 * rendering; every inflate call returns that same instance.
 */
package com.inmobi.ads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.containers.RenderView;

public final class RenderViewRenderer extends ViewRenderer {
    private final RenderView renderView;

    public RenderViewRenderer(RenderView renderView) {
        super(renderView);
        this.renderView = renderView;
    }

    @Override
    public final View inflate(View newParent, ViewGroup context, boolean oldView) {
        // All three arguments are ignored; the result is the constructor's RenderView, which is
        // also recorded as the weakly held view.
        return getPlaceholderView();
    }

    @Override
    public final View getPlaceholderView() {
        setView(this.renderView);
        return this.renderView;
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
    public final void attachViews(View... views) {
    }
}
