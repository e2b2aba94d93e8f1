// Stand-in for com.swrve.sdk.config.SwrveConfig (Swrve SDK, served by no registry).
package com.swrve.sdk.config;

import com.swrve.sdk.SwrveNotificationConfig;

public class SwrveConfig {
    public boolean autoDownloadCampaignsAndResources = true;
    public boolean loadCachedCampaignsAndResourcesOnUIThread;
    public SwrveNotificationConfig notificationConfig;

    public void setAutoDownloadCampaignsAndResources(boolean value) {
        autoDownloadCampaignsAndResources = value;
    }

    public void setLoadCachedCampaignsAndResourcesOnUIThread(boolean value) {
        loadCachedCampaignsAndResourcesOnUIThread = value;
    }

    public void setNotificationConfig(SwrveNotificationConfig config) {
        notificationConfig = config;
    }
}
