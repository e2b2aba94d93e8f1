/*
 * Announces banner ad events as local broadcasts. Each of the four methods puts the caller's class
 * name string under the "clazz" key of a new Bundle and sends it with its own action: impression,
 * impression success, impression failure and click. Nothing is stored between calls, so one shared
 * instance serves every caller.
 */
package com.elsanix.library.manager;

import android.os.Bundle;

import com.velvetro.utils.common.managers.BroadcastManager;

public final class AdvertisementNotificationManager {

    private static final String TAG = "AdvertisementNotificationManager";

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call and only once.
     */
    public static class SingletonHolder {

        public static final AdvertisementNotificationManager HOLDER_INSTANCE = new AdvertisementNotificationManager();
    }

    public static AdvertisementNotificationManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public void bannerImpression(String clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("clazz", clazz);
        BroadcastManager.getInstance().localBroadcast(
                "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_IMPRESSION", bundle);
    }

    public void bannerImpressionSuccess(String clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("clazz", clazz);
        BroadcastManager.getInstance().localBroadcast(
                "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_IMPRESSION_SUCCESS", bundle);
    }

    public void bannerImpressionFail(String clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("clazz", clazz);
        BroadcastManager.getInstance().localBroadcast(
                "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_IMPRESSION_FAIL", bundle);
    }

    public void bannerClick(String clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("clazz", clazz);
        BroadcastManager.getInstance().localBroadcast(
                "com.free.stuff.craigslist.app.for.android.INTENT_ACTION_BANNER_CLICK", bundle);
    }

}
