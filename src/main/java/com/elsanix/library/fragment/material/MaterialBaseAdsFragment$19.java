/*
 * Runnable that asks the fragment to refresh its MoPub status when run.
 */
package com.elsanix.library.fragment.material;

class MaterialBaseAdsFragment$19 implements Runnable {
    final MaterialBaseAdsFragment outer;

    MaterialBaseAdsFragment$19(MaterialBaseAdsFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
    	this.outer.refreshMoPubStatus();
    }
}
