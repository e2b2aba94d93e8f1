// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.unified.core;

import com.inmobi.preinit.storage.InitConfigDatabase;
import com.inmobi.unified.core.data.config.AdapterConfig;
import com.inmobi.unified.core.data.config.NetworkTimeouts;

import java.util.HashMap;

/** Holds the parsed pre-init configuration of each adapter ("AerServ", ...) once the app sets it. */
public class SdkCore {
    public static final String TAG = "SdkCore";
    public static final AdapterConfig.AdapterConfigBuilder DEFAULTS_BUILDER = AdapterConfig.builder();
    public static final Defaults DEFAULTS = new Defaults();
    private static final SdkCore INSTANCE = new SdkCore();

    public AdapterConfigs adapterConfigs;
    public InitConfigDatabase configDatabase;

    public static class Defaults {
        public final String baseEventUrl = DEFAULTS_BUILDER.trackingUrlTemplate;
    }

    /** Adapter configurations by adapter name. */
    public static class AdapterConfigs extends HashMap<String, AdapterConfig> {
        public AdapterConfig getAdapterConfig(String name) { return get(name); }
    }

    public static SdkCore getInstance() { return INSTANCE; }

    public AdapterConfig getAdapterConfig(String name) {
        return adapterConfigs != null ? adapterConfigs.getAdapterConfig(name) : null;
    }

    public NetworkTimeouts getNetworkTimeouts(String name) {
        AdapterConfig config = getAdapterConfig(name);
        return config != null ? config.networkTimeouts : null;
    }
}
