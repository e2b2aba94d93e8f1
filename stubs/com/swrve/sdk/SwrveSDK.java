// Stand-in for com.swrve.sdk.SwrveSDK (Swrve SDK, served by no registry): the instance made by
// createInstance keeps the configuration, the events, the user attributes and the listeners.
package com.swrve.sdk;

import android.app.Application;

import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveCustomButtonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwrveSDK {
    /** Every event sent, as "name" or "name {payload}". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    public static final Map<String, String> USER_ATTRIBUTES = Collections.synchronizedMap(new HashMap<String, String>());
    private static SwrveSDK instance;
    private static final SwrveResourceManager resourceManager = new SwrveResourceManager();

    public final int appId;
    public final String apiKey;
    public final SwrveConfig config;
    public SwrveResourcesListener resourcesListener;
    public SwrveCustomButtonListener customButtonListener;
    public SwrveSilentPushListener silentPushListener;

    SwrveSDK(int appId, String apiKey, SwrveConfig config) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.config = config;
    }

    public static SwrveSDK getInstance() {
        return instance;
    }

    public static SwrveSDK createInstance(Application application, int appId, String apiKey, SwrveConfig config) {
        instance = new SwrveSDK(appId, apiKey, config);
        return instance;
    }

    public static void userUpdate(Map<String, String> attributes) {
        USER_ATTRIBUTES.putAll(attributes);
    }

    public static void setResourcesListener(SwrveResourcesListener listener) {
        instance.resourcesListener = listener;
    }

    public static void setCustomButtonListener(SwrveCustomButtonListener listener) {
        instance.customButtonListener = listener;
    }

    /**
     * Events only collect in EVENTS in this stub. Swrve queues them to send to its servers.
     */
    public static void event(String name) {
        EVENTS.add(name);
    }

    public static void event(String name, Map<String, String> payload) {
        EVENTS.add(name + " " + payload);
    }

    /**
     * This is empty in this stub, so nothing leaves EVENTS. Swrve sends its queued events here.
     */
    public static void sendQueuedEvents() {
    }

    public static SwrveResourceManager getResourceManager() {
        return resourceManager;
    }
}
