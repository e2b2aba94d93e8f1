/*
 * Forwards each of the five ad lifecycle events, with its action type, to a listener fetched from
 * the provider. Every call goes through getGlobalListener, which asks the provider again each
 * time, so a listener the provider swaps in takes effect on the next event. When the provider is
 * null or returns null, the event is dropped without error.
 */
package com.mopub.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mopub.nativeads.GlobalEventNativeListener;
import com.mopub.nativeads.GlobalEventNativeListenerProvider;

/**
 * Forwards ad events to the listener supplied by its GlobalEventNativeListenerProvider.
 */
public final class GlobalEventNativeSender implements GlobalEventNativeListener {
    private final GlobalEventNativeListenerProvider provider;

    public GlobalEventNativeSender(@Nullable GlobalEventNativeListenerProvider provider) {
        this.provider = provider;
    }

    /**
     * Callback that performs one forwarding step once a listener has been found; it is not called
     * when none is found.
     */
    interface GEResultListener {
        void onFound(@NonNull GlobalEventNativeListener globalEventNativeListener);
    }

    /**
     * Each event method wraps its forward call in a GEResultListener, so all five share the same
     * lookup and null handling.
     */
    @Override
    public void onAdRequested(@NonNull final String actionType) {
        getGlobalListener(new GEResultListener() {
            @Override
            public void onFound(@NonNull GlobalEventNativeListener globalEventNativeListener) {
                globalEventNativeListener.onAdRequested(actionType);
            }
        });
    }

    @Override
    public void onAdLoaded(@NonNull final String actionType) {
        getGlobalListener(new GEResultListener() {
            @Override
            public void onFound(@NonNull GlobalEventNativeListener globalEventNativeListener) {
                globalEventNativeListener.onAdLoaded(actionType);
            }
        });
    }

    @Override
    public void onAdFailed(@NonNull final String actionType) {
        getGlobalListener(new GEResultListener() {
            @Override
            public void onFound(@NonNull GlobalEventNativeListener globalEventNativeListener) {
                globalEventNativeListener.onAdFailed(actionType);
            }
        });
    }

    @Override
    public void onAdImpressed(@NonNull final String actionType) {
        getGlobalListener(new GEResultListener() {
            @Override
            public void onFound(@NonNull GlobalEventNativeListener globalEventNativeListener) {
                globalEventNativeListener.onAdImpressed(actionType);
            }
        });
    }

    @Override
    public void onAdClicked(@NonNull final String actionType) {
        getGlobalListener(new GEResultListener() {
            @Override
            public void onFound(@NonNull GlobalEventNativeListener globalEventNativeListener) {
                globalEventNativeListener.onAdClicked(actionType);
            }
        });
    }

    /**
     * provider.provide() runs once per event, and its result is used directly without being
     * stored.
     */
    private void getGlobalListener(@NonNull final GEResultListener GEResultListener) {
        GlobalEventNativeListener globalEventNativeListener = null;
        if (provider != null) {
            globalEventNativeListener = provider.provide();
        }

        if (globalEventNativeListener != null) {
            GEResultListener.onFound(globalEventNativeListener);
        }
    }
}
