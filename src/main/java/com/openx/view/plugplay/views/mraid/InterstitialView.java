package com.openx.view.plugplay.views.mraid;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.views.container.BaseAdView;
import com.openx.view.plugplay.views.container.PlacementHost;

/**
 * MRAID bridge for interstitial ads, which are already full screen, so expand requests are
 * ignored.
 */
public class InterstitialView extends MraidBridge {

	private final static String TAG = "c";

	public InterstitialView(Context context, PlacementHost placementHooks) {
		super(context, placementHooks);
	}

	/**
	 * An interstitial already fills the screen, so an expand request from the ad's script has no
	 * effect.
	 */
	@Override
	@JavascriptInterface
	public void expand() {
		// do nothing
	}

	@Override
	@JavascriptInterface
	public String getPlacementType() {
		return "interstitial";
	}

	@Override
	public void updateScreenMetrics(final Runnable runnable) {

		// Clean up immediately if anything was still waiting
		viewWaiter.cancel();

		// Without an ad view there is nothing to measure, and the runnable is never run.
		if (adView == null)
			return;

		// Grab the preloaded view for its metrics
		preloadedListener = (BaseAdView) adView.getPreloadedListener();

		// Set up the view waiter to inform us when we're ready to update screen
		// metrics
		viewWaiter.startCheck(adView, adView).start(new Runnable() {
			// Runs only once the waiter reports the ad view ready, so widths and heights read here
			// are not zero from an unlaid view.
			public void run() {
				try {

					DisplayMetrics dm = context.getResources().getDisplayMetrics();
					screenMetrics.setScreenSize(dm.widthPixels, dm.heightPixels);

					// One buffer is reused for the window, the ad and the preloaded view; each
					// position is copied out before the next getLocationOnScreen overwrites it.
					int[] location = new int[2];
					// Record the position of the window
					View view = getContainerView();
					view.getLocationOnScreen(location);
					screenMetrics.setWindowPosition(location[0], location[1], view.getWidth(), view.getHeight());

					// Record the position of the ad
					adView.getLocationOnScreen(location);
					Logger2.debug(TAG, "After updateMetrics(): " + adView.getWidth() + " Height: " + adView.getHeight());
					screenMetrics.setAdPosition(location[0], location[1], adView.getWidth(), adView.getHeight());

					// Record the position of the preloaded view
					preloadedListener.getLocationOnScreen(location);
					screenMetrics.setPreloadedPosition(location[0], location[1], preloadedListener.getWidth(), preloadedListener.getHeight());

					// The ad view gets the metrics only after all four values are recorded, so it
					// never sees a partly updated set.
					adView.setScreenMetrics(screenMetrics);

					if (runnable != null) {
						runnable.run();
					}
				} catch (Exception e) {
					Logger2.error(context, TAG, "Failed to update screen metrics: " + Log.getStackTraceString(e));
				}
			}
		});
	}
}
