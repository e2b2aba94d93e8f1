/*
 * Base for renderers that turn an ad container into an Android View. It caches the container's
 * AdConfig at construction and keeps the rendered View only through a weak reference, so getView
 * can return null once the view is collected or released. It also holds the current RenderTask,
 * which subclasses in this package create and discard.
 */
package com.inmobi.ads.renderer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.containers.AdContainer;
import com.inmobi.ads.containers.RenderView;
import com.inmobi.commons.core.configs.AdConfig;

import java.lang.ref.WeakReference;

public abstract class ViewRenderer {
    protected AdContainer container;
    protected AdConfig adConfig;

    private WeakReference<View> viewRef;
    RenderTask renderTask;

    public abstract static class RenderTask {
        public boolean started;

        /**
         * One-way flag: this class never resets it, and repeated calls do nothing.
         */
        public void markStarted() {
            if (this.started) {
                return;
            }
            this.started = true;
        }

        public abstract View render(View oldView, ViewGroup parentView, boolean recycle, RenderView renderView);
    }

    public abstract View inflate(View newParent, ViewGroup context, boolean oldView);

    public RenderTask getRenderTask() {
        return this.renderTask;
    }

    public abstract void onVisibilityChanged(int i);

    public abstract void onContextChanged(Context context, int i);

    public abstract void onDestroy();

    public abstract void attachViews(View... viewArr);

    protected final void setView(View inflatedView) {
        this.viewRef = new WeakReference<View>(inflatedView);
    }

    public View getView() {
        if (null == this.viewRef) {
            return null;
        }
        return this.viewRef.get();
    }

    public View getPlaceholderView() {
        return null;
    }

    public void release() {
        if (null != this.viewRef) {
            this.viewRef.clear();
        }
    }

    public ViewRenderer(AdContainer container) {
        this.container = container;
        // The config is read once here, so container must be non-null.
        this.adConfig = this.container.getAdConfig();
    }
}
