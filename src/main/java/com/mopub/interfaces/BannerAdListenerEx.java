/*
 * Declares a single release callback for banner ad listeners.
 */
package com.mopub.interfaces;

public interface BannerAdListenerEx {

    void release();

}
