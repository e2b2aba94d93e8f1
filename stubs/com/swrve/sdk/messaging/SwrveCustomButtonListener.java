// Stand-in for com.swrve.sdk.messaging.SwrveCustomButtonListener (Swrve SDK, served by no registry).
package com.swrve.sdk.messaging;

public interface SwrveCustomButtonListener {
    void onAction(String customPayload);
}
