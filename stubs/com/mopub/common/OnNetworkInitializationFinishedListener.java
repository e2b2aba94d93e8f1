// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common;

import com.mopub.mobileads.MoPubErrorCode;

public interface OnNetworkInitializationFinishedListener {
    void onNetworkInitializationFinished(Class<? extends AdapterConfiguration> adapterClass, MoPubErrorCode moPubErrorCode);
}
