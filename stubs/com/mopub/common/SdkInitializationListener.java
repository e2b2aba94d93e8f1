// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
