// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

/** A banner from a network the ad response names by class. */
public abstract class CustomEventBanner {
    public interface CustomEventBannerListener {
        void onBannerLoaded(View bannerView);

        void onBannerFailed(MoPubErrorCode errorCode);
    }

    protected abstract void loadBanner(Context context, CustomEventBannerListener listener,
                                       Map<String, Object> localExtras, Map<String, String> serverExtras);

    protected abstract void onInvalidate();
}
