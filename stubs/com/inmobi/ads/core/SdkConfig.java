// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import java.util.ArrayList;
import java.util.List;

/** SDK-wide settings; allowedUrls lists media URLs that are always chosen first. */
public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();
    private static final List<String> allowedUrls = new ArrayList<>();

    public static SdkConfig getInstance() { return INSTANCE; }

    public static List<String> getAllowedUrls() { return allowedUrls; }
}
