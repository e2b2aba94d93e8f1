// Stand-in for com.swrve.sdk.SwrveResourcesListener (Swrve SDK, served by no registry).
package com.swrve.sdk;

public interface SwrveResourcesListener {
    void onResourcesUpdated();
}
