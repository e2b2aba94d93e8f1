/*
 * Pairs a creative with its view. onShown fires the creative's impression tracking, and release
 * tears down web views and drops the view, so getView returns null afterwards.
 */
package com.openx.view.plugplay.ads;

import android.view.View;

import com.openx.view.plugplay.models.CreativeBase;
import com.openx.view.plugplay.models.events.AdParseResult;

/** A loaded ad: its creative and the view that shows it. */
public class Ad {
    public CreativeModel creativeModel;
    protected View view;

    public Ad(View view, CreativeModel creativeModel) {
        this.view = view;
        this.creativeModel = creativeModel;
    }

    public View getView() {
        return view;
    }

    public void onShown() {
        // Only CreativeBase carries tracking URLs; with a plain CreativeModel, onShown does
        // nothing.
        if (creativeModel instanceof CreativeBase) {
            ((CreativeBase) creativeModel).onEvent(AdParseResult.AD_IMPRESSION);
        }
    }

    public void release() {
        if (view instanceof com.openx.view.plugplay.views.container.BaseAdView) {
            ((com.openx.view.plugplay.views.container.BaseAdView) view).destroyWebViews();
        }
        view = null;
    }
}
