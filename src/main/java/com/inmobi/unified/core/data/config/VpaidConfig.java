/*
 * Holds VPAID player settings (bridge, HTML, script and poster URLs, a debug flag, a version
 * string and a group of timeouts) in private fields set once by the package-private constructor.
 * Instances come from VpaidConfigBuilder, whose public fields start at defaults and are passed to
 * the constructor by build(). The timeouts come from VpaidTimeouts, which has its own builder, and
 * a single default VpaidTimeouts instance is built during class initialisation and shared by every
 * VpaidConfigBuilder.
 */
package com.inmobi.unified.core.data.config;

import java.io.Serializable;

public final class VpaidConfig implements Serializable {
    private String bridgeJsUrl;
    private boolean debugEnabled;
    private String htmlUrl;
    private String scriptUrl;
    private String posterUrl;
    private VpaidTimeouts timeouts;
    private String version;
    /**
     * Built once during class initialisation; every builder that keeps the default points at this
     * same object, so a change to its package-private fields would show in all of them.
     */
    private static final VpaidTimeouts defaultTimeouts = VpaidTimeouts.builder().build();

    /**
     * Create a VPAID config builder.
     *
     * @return VpaidConfigBuilder
     */
    public static VpaidConfigBuilder builder() {
        // Each call returns a new builder with every field reset to its default.
        return new VpaidConfigBuilder();
    }

    /**
     * Vpaid configuration model that is constructed
     *     from the vpaid configuration builder class.
     */
    VpaidConfig(final String bridgeJsUrl, final boolean debugEnabled, final String htmlUrl,
                final String scriptUrl, final String posterUrl, final VpaidTimeouts timeouts,
                final String version) {
        this.bridgeJsUrl = bridgeJsUrl;
        this.debugEnabled = debugEnabled;
        this.htmlUrl = htmlUrl;
        this.scriptUrl = scriptUrl;
        this.posterUrl = posterUrl;
        this.timeouts = timeouts;
        this.version = version;
    }

    /**
     * Vpaid timeouts grouped in one model.
     */
    public static final class VpaidTimeouts implements Serializable {
        /**
         * Package-private, so only classes in this package can read these values.
         */
        int loadTimeoutMs;
        int startTimeoutMs;
        int pollIntervalMs;
        int stopTimeoutMs;
        int skipTimeoutMs;
        int closeTimeoutMs;

        /**
         * Builds a Vpaid Timeouts configurator.
         */
        public static VpaidTimeoutsBuilder builder() {
            return new VpaidTimeoutsBuilder();
        }

        /**
         * Package-private constructor to create default timeouts
         *     though the builder class.
         */
        VpaidTimeouts(int loadTimeoutMs, int startTimeoutMs, int pollIntervalMs,
                      int stopTimeoutMs, int skipTimeoutMs, int closeTimeoutMs,
                      int resumeTimeoutMs) {
            // Assignments follow the parameter order; since all arguments are ints, the call in
            // build() must list them in this same order or values land in the wrong fields without
            // any compile error.
            this.loadTimeoutMs = loadTimeoutMs;
            this.startTimeoutMs = startTimeoutMs;
            this.pollIntervalMs = pollIntervalMs;
            this.stopTimeoutMs = stopTimeoutMs;
            this.skipTimeoutMs = skipTimeoutMs;
            this.closeTimeoutMs = closeTimeoutMs;
        }

        public static final class VpaidTimeoutsBuilder {
            public int loadTimeoutMs;
            public int startTimeoutMs;
            public int pollIntervalMs;
            public int stopTimeoutMs;
            public int skipTimeoutMs;
            public int closeTimeoutMs;
            public int resumeTimeoutMs;

            public VpaidTimeoutsBuilder() {
                this.loadTimeoutMs = 3 * 1000;
                this.startTimeoutMs = 3 * 1000;
                this.pollIntervalMs = 500;
                this.stopTimeoutMs = 5 * 1000;
                this.skipTimeoutMs = 5 * 1000;
                this.closeTimeoutMs = 5 * 1000;
                this.resumeTimeoutMs = 3 * 1000;
            }

            /**
             * Build the Vpaid Timeouts.
             */
            public final VpaidTimeouts build() {
                return new VpaidTimeouts(loadTimeoutMs, startTimeoutMs, pollIntervalMs, stopTimeoutMs, skipTimeoutMs, closeTimeoutMs, resumeTimeoutMs);
            }
        }
    }

    /**
     * Vpaid configuration builder class.
     */
    public static final class VpaidConfigBuilder {
        public String bridgeJsUrl;
        public boolean debugEnabled;
        public String htmlUrl;
        public String scriptUrl;
        public String posterUrl;
        public VpaidTimeouts timeouts;
        public String version;

        public VpaidConfigBuilder() {
            this.bridgeJsUrl = "https://cdn.adserver.example/sdk-vpaid/0.4/VPAIDBridge.js";
            this.debugEnabled = false;
            this.htmlUrl = "https://cdn.adserver.example/sdk-vpaid/0.4/VPAID.html";
            this.scriptUrl = "https://cdn.adserver.example/sdk-vpaid/0.4/VPAID.js";
            this.posterUrl = "https://cdn.adserver.example/img/poster.gif";
            // Shares the static default instance rather than building a new one, so assigning a
            // different VpaidTimeouts here affects only this builder.
            this.timeouts = defaultTimeouts;
            this.version = "2.0";
        }

        /**
         * Build the Vpaid Config.
         */
        public final VpaidConfig build() {
            // The built config takes the builder's current field values; the timeouts reference is
            // passed as is, so the config and the builder share that object.
            return new VpaidConfig(bridgeJsUrl, debugEnabled, htmlUrl,
                    scriptUrl, posterUrl, timeouts, version);
        }
    }
}
