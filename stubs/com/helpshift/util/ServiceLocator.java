// Stand-in for the Helpshift SDK's ServiceLocator (hands out the Platform); the SDK is not published.
package com.helpshift.util;

import com.helpshift.common.platform.Platform;

public final class ServiceLocator {
    public static Platform getPlatform() {
        return PlatformHolder.platform;
    }
}
