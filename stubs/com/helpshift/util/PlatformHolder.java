// Stand-in for the Helpshift SDK's PlatformHolder (holds the installed Platform); the SDK is not published.
package com.helpshift.util;

import com.helpshift.common.platform.Platform;

public final class PlatformHolder {
    static Platform platform;

    public static Platform getPlatform() {
        return platform;
    }

    public static void setPlatform(Platform value) {
        platform = value;
    }
}
