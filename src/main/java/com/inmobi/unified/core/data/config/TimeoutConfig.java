package com.inmobi.unified.core.data.config;

import java.io.Serializable;

/**
 * Serializable so it can be passed or stored with the adapter settings.
 */
public final class TimeoutConfig implements Serializable {
    public boolean enabled;
    public int timeoutMs;

    /**
     * Creates a TimeoutConfig builder.
     */
    public static TimeoutConfigBuilder builder() {
        return new TimeoutConfigBuilder();
    }

    /**
     * Package-private so callers outside this package go through the builder.
     */
    TimeoutConfig(final int timeoutMs, final boolean enabled) {
        this.timeoutMs = timeoutMs;
        this.enabled = enabled;
    }

    /**
     * Builder to set all optional TimeoutConfig
     * properties and provide default values.
     */
    public static final class TimeoutConfigBuilder {
        public boolean enabled;
        public int timeoutMs;

        public TimeoutConfigBuilder() {
            this.enabled = true;
            // 1200000 ms = 1200 s = 20 minutes.
            this.timeoutMs = 1200000; // 20 minutes
        }

        /**
         * Build the TimeoutConfig
         */
        public final TimeoutConfig build() {
            return new TimeoutConfig(timeoutMs, enabled);
        }
    }
}
