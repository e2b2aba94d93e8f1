/*
 * Marks its MRAID bridge as an inline placement by answering "inline" to the script's
 * placement-type query, keeping the rest of MraidBridge.
 */
package com.openx.view.plugplay.views.mraid;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.openx.view.plugplay.views.container.PlacementHost;

public class InlineView extends MraidBridge {

	public InlineView(Context context, PlacementHost placementHooks) {
		super(context, placementHooks);
	}

	@Override
	@JavascriptInterface
	public String getPlacementType() {
		return "inline";
	}
}
