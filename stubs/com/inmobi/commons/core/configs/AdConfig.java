// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.configs;

/** Ad settings; sizes in bytes, timeouts in ms. */
public class AdConfig {
    public static class VastHeaderConfig {
        public boolean skipHeaderFetch;
        public int timeout = 2000;
    }

    public static class VastVideoConfig {
        public long preferredSize = 3145728;
        public long maxSize = 31457280;
        public VastHeaderConfig headerConfig = new VastHeaderConfig();
    }
}
