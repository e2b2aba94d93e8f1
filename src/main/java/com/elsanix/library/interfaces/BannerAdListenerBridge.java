/*
 * Declares what a banner ad listener can ask of its host: transition state, last page type, bundle
 * building and forwarding to the current fragment.
 */
package com.elsanix.library.interfaces;

import android.os.Bundle;

import com.elsanix.library.fragment.PageType;

public interface BannerAdListenerBridge {
    boolean isFragmentTransitionInProgress();
    Object notifyCurrentFragment(Bundle args);
    PageType getLastPageType();
    Bundle buildBundle(int id);
}
