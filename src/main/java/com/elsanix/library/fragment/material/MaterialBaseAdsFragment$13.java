/*
 * Runnable that hides the native ads of the fragment's current adapter id when run.
 */
package com.elsanix.library.fragment.material;

class MaterialBaseAdsFragment$13 implements Runnable {
    final MaterialBaseAdsFragment outer;

    MaterialBaseAdsFragment$13(MaterialBaseAdsFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        this.outer.hideNativeAds(this.outer.getAdapterId());
    }
}
