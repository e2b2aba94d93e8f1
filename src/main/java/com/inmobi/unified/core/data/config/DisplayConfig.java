package com.inmobi.unified.core.data.config;

import java.io.Serializable;

/**
 * Controls whether display is enabled, the delay before it, and whether it can be closed.
 */
public class DisplayConfig implements Serializable {
    private static final String tag = "b";

    public boolean enabled;
    public int delayMs;
    public boolean closeable;

    /**
     * Creates a DisplayConfig builder.
     */
    public static DisplayConfigBuilder builder() {
        return new DisplayConfigBuilder();
    }

    /**
     * Package-private constructor to prevent direct instantiation.
     */
    DisplayConfig(final boolean enabled, final int delayMs, final boolean closeable) {
        this.enabled = enabled;
        this.delayMs = delayMs;
        this.closeable = closeable;
    }

    /**
     * Builder to set all optional DisplayConfig
     *     properties and provide default values.
     */
    public static final class DisplayConfigBuilder {
        public boolean enabled;
        public int delayMs;
        public boolean closeable;

        /**
         * Defaults: enabled, 500 ms delay, closeable.
         */
        public DisplayConfigBuilder() {
            this.enabled = true;
            // Default display delay of 500 ms, half a second.
            this.delayMs = 500;
            this.closeable = true;
        }

        /**
         * Build the DisplayConfig
         */
        public final DisplayConfig build() {
            return new DisplayConfig(enabled, delayMs, closeable);
        }
    }
}
