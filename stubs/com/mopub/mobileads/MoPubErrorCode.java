// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR, ADAPTER_INITIALIZATION_SUCCESS, ADAPTER_NOT_FOUND, NETWORK_NO_FILL, INTERNAL_ERROR
}
