/*
 * Decides, from the number of successful banner loads, when to run the in-app dialog checks. The
 * first load of a new listener only raises the counter; from the second load on, each load asks
 * the bridge whether a fragment transition or a post-flow page is active and stops if so. The
 * session-end reset sets the counter to 0, and releaseBridge turns every later onShown into a
 * no-op.
 */
package com.elsanix.library.model.banner;

import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.PageType;
import com.elsanix.library.interfaces.BannerAdListenerBridge;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

public final class OnShowBannerListener {
    private final String TAG = OnShowBannerListener.class.getSimpleName();

    /**
     * Starting at 1 lets the second onShown of a new listener reach the checks.
     */
    private int successLoadCount = 1;
    private BannerAdListenerBridge bridge;

    public OnShowBannerListener(BannerAdListenerBridge bridge) {
        this.bridge = bridge;
    }

    public void clearSuccessLoadCount() {
        this.successLoadCount = 0;
    }

    public void releaseBridge() {
        this.bridge = null;
    }

    public void onShown() {
        if (bridge == null) return;
        // The counter only rises in the else branch, so once it reaches 2 it stays there and every
        // later load repeats the checks.
        if (successLoadCount == 2) { // From the second successful ads' loading on
            if (bridge.isFragmentTransitionInProgress()) {
                return;
            }

            // The current page is looked up only when the last page type is post.
            if (bridge.getLastPageType() == PageType.post) {
                Bundle bundle = bridge.buildBundle(Constants.ACTION_PAGE_ID);
                // The bridge's result is cast to an Integer string resource id; null skips the
                // page switch.
                Integer currentPageNameRes = (Integer) bridge.notifyCurrentFragment(bundle);
                if (currentPageNameRes != null) {
                    switch (currentPageNameRes) {
                        case R.string.page_material_post_categories:
                        case R.string.page_material_post_form:
                        case R.string.page_material_universal_post:
                        case R.string.page_post_personals_seeking_type:
                        case R.string.page_post_web:
                        case R.string.page_post_confirm:
                        case R.string.page_post_image_upload:
                        case R.string.page_post_login_form:
                            if (VelvetroApplication.DEBUG)
                                Logger.d(TAG, "Skip in-app dialog showing. Post page is currently active.");
                            return;
                    }
                }
            }
            if (VelvetroApplication.DEBUG)
                Logger.d(TAG, "Can show in-app dialog. Checking conditions...");

            if (VelvetroApplication.DEBUG)
                Logger.d(TAG, "Don't need to show in-app dialog now");
        } else {
            successLoadCount++;
        }
    }
}
