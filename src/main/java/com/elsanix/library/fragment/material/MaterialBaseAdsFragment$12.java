/*
 * Starts a native ad load for the fragment's current adapter only if isLoadingAds was false.
 * compareAndSet sets the flag in the same step, so concurrent runs start at most one load.
 */
package com.elsanix.library.fragment.material;

class MaterialBaseAdsFragment$12 implements Runnable {
    final MaterialBaseAdsFragment outer;

    MaterialBaseAdsFragment$12(MaterialBaseAdsFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        if (this.outer.isLoadingAds.compareAndSet(false, true)) {
            this.outer.loadNativeAds(this.outer.getAdapterId());
        }
    }
}
