/*
 * Lets callers look up the listener each time instead of holding one.
 */
package com.mopub.nativeads;

/** Supplies the current GlobalEventNativeListener, or null. */
public interface GlobalEventNativeListenerProvider {
    GlobalEventNativeListener provide();
}
