// Stand-in for com.swrve.sdk.SwrveFirebaseMessagingService (Swrve SDK, served by no registry):
// the Swrve push service; a push that reaches it is handed to the silent push listener.
package com.swrve.sdk;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class SwrveFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every push reaches the silent push listener here. Swrve shows non-silent pushes itself.
        SwrveSDK sdk = SwrveSDK.getInstance();
        if (sdk != null && sdk.silentPushListener != null && remoteMessage != null) {
            sdk.silentPushListener.onSilentPush(this, new JSONObject(remoteMessage.getData()));
        }
    }
}
