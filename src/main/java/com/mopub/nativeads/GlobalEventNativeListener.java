/*
 * Five lifecycle callbacks of a native ad; each passes only the action type string that the caller
 * chooses.
 */
package com.mopub.nativeads;

/** App-wide listener of native ad events, each named by its action type. */
public interface GlobalEventNativeListener {
    void onAdRequested(String actionType);

    void onAdLoaded(String actionType);

    void onAdFailed(String actionType);

    void onAdImpressed(String actionType);

    void onAdClicked(String actionType);
}
