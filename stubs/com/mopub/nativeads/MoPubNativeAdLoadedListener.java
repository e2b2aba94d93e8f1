// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

public interface MoPubNativeAdLoadedListener {
    void onAdLoaded(int position);

    void onAdRemoved(int position);
}
