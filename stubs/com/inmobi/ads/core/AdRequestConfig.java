// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.core;

import java.util.Map;

public class AdRequestConfig {
    public long placementId;
    public String keywords;
    public Map<String, String> extras;
    public boolean preload;
}
