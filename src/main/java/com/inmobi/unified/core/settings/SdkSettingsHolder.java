package com.inmobi.unified.core.settings;

import com.inmobi.unified.core.SdkCore;
import com.inmobi.unified.core.data.config.NetworkTimeouts;

/**
 * This singleton holds the network timeout settings.
 */
public class SdkSettingsHolder {
    public static final String tag = "a";
    private static final Object lock = new Object();
    private static SdkSettingsHolder instance = null;

    public NetworkTimeouts settings;

    public static SdkSettingsHolder getInstance() {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new SdkSettingsHolder();
                    // The lookup runs inside the lock, so only one thread ever fetches the
                    // timeouts for this holder.
                    instance.settings = SdkCore.getInstance().getNetworkTimeouts("AerServ");
                }
            }
        }
        // A thread that skips the lock can see the instance before settings is assigned, because
        // the field is not volatile and settings is set after publication.
        return instance;
    }

    private SdkSettingsHolder() {}
}
