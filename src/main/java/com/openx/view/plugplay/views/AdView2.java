/*
 * Exposes only the view that renders the creative.
 */
package com.openx.view.plugplay.views;

import android.view.View;

/** The ad view as listeners and overlays see it. */
public interface AdView2 {
    View getCreativeView();
}
