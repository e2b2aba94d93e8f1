package com.inmobi.unified.core.settings;

import com.inmobi.unified.core.SdkCore;
import com.inmobi.unified.core.data.config.NetworkTimeouts;

/**
 * This singleton holds the network timeout settings.
 */
public class SdkSettingsHolder {
    public static final String tag = "a";
    private static final Object lock = new Object();
    private static volatile SdkSettingsHolder instance = null;

    public NetworkTimeouts settings;

    public static SdkSettingsHolder getInstance() {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    SdkSettingsHolder holder = new SdkSettingsHolder();
                    // The lookup runs inside the lock, so only one thread ever fetches the
                    // timeouts for this holder.
                    holder.settings = SdkCore.getInstance().getNetworkTimeouts("AerServ");
                    instance = holder;
                }
            }
        }
        // A thread that skips the lock sees the instance only after settings is assigned, because
        // the field is volatile and settings is set before publication.
        return instance;
    }

    private SdkSettingsHolder() {}
}
