// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads.containers;

import com.inmobi.commons.core.configs.AdConfig;

public interface AdContainer {
    AdConfig getAdConfig();
}
