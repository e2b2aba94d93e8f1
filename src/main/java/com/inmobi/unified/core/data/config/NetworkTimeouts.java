/*
 * Groups the millisecond timeouts and the poll interval used for network and ad lifecycle steps,
 * produced by one of two builders. builder() defaults write to 8000 and derives the private
 * fallback from the render timeout at build time, while defaultsBuilder() defaults write to 15000
 * and keeps a fixed fallback of 8000. Both builders pass their fields to the one package-private
 * constructor, whose parameter order puts fallback third, between read and write. AdapterConfig's
 * default timeouts come from builder().
 */
package com.inmobi.unified.core.data.config;

import java.io.Serializable;

public final class NetworkTimeouts implements Serializable {
    public int connectTimeoutMs;
    public int readTimeoutMs;
    public int writeTimeoutMs;
    public int loadTimeoutMs;
    public int showTimeoutMs;
    public int closeTimeoutMs;
    public int renderTimeoutMs;
    public int expireTimeoutMs;
    public int pollIntervalMs;
    private int fallbackTimeoutMs;

    /**
     * Creates a NetworkTimeouts builder.
     */
    public static NetworkTimeoutsBuilder builder() {
        return new NetworkTimeoutsBuilder();
    }

    /**
     * Creates a NetworkTimeouts builder.
     */
    public static NetworkTimeoutsDefaultsBuilder defaultsBuilder() {
        // Unlike builder(), this builder makes no fallback adjustment when build() runs.
        return new NetworkTimeoutsDefaultsBuilder();
    }

    /**
     * Package-private constructor to prevent direct instantiation.
     */
    NetworkTimeouts(int connectTimeoutMs, int readTimeoutMs, int fallbackTimeoutMs,
                    int writeTimeoutMs, int loadTimeoutMs, int showTimeoutMs,
                    int closeTimeoutMs, int renderTimeoutMs, int expireTimeoutMs, int pollIntervalMs) {
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        // The constructor's third parameter is fallback, not write; since all ten are ints, the
        // compiler cannot catch arguments passed in the wrong order.
        this.fallbackTimeoutMs = fallbackTimeoutMs;
        this.writeTimeoutMs = writeTimeoutMs;
        this.loadTimeoutMs = loadTimeoutMs;
        this.showTimeoutMs = showTimeoutMs;
        this.closeTimeoutMs = closeTimeoutMs;
        this.renderTimeoutMs = renderTimeoutMs;
        this.expireTimeoutMs = expireTimeoutMs;
        this.pollIntervalMs = pollIntervalMs;
    }

    /**
     * Builder to set all optional NetworkTimeouts
     *     properties and provide default values.
     */
    public static final class NetworkTimeoutsDefaultsBuilder {
        public int connectTimeoutMs;
        /**
         * Read and fallback are private, so code outside NetworkTimeouts cannot change them from
         * 20000 and 8000; only the other eight can be changed before build().
         */
        private int readTimeoutMs;
        private int fallbackTimeoutMs;
        public int writeTimeoutMs;
        public int loadTimeoutMs;
        public int showTimeoutMs;
        public int closeTimeoutMs;
        public int renderTimeoutMs;
        public int expireTimeoutMs;
        public int pollIntervalMs;

        public NetworkTimeoutsDefaultsBuilder() {
            this.connectTimeoutMs = 5*1000; // 5000
            this.readTimeoutMs = 20*1000;   // 20000
            this.fallbackTimeoutMs = 8*1000; // 8000
            // Write defaults to 15000 here but to 8000 in NetworkTimeoutsBuilder.
            this.writeTimeoutMs = 15*1000;  // 15000
            this.loadTimeoutMs = 15*1000;   // 15000
            this.showTimeoutMs = 15*1000;   // 15000
            this.closeTimeoutMs = 15*1000;  // 15000
            this.renderTimeoutMs = 15*1000; // 15000
            this.pollIntervalMs = 6300;
            this.expireTimeoutMs = 15*1000;
        }

        /**
         * Build the NetworkTimeouts.
         */
        public final NetworkTimeouts build() {
            // Arguments follow the constructor order, so the built object has expire 15000 and
            // poll 6300.
            return new NetworkTimeouts(connectTimeoutMs, readTimeoutMs, fallbackTimeoutMs, writeTimeoutMs,
                    loadTimeoutMs, showTimeoutMs, closeTimeoutMs, renderTimeoutMs, expireTimeoutMs, pollIntervalMs);
        }
    }

    /**
     * Builder to set all optional NetworkTimeouts properties and provide default values.
     */
    public static final class NetworkTimeoutsBuilder {
        public int connectTimeoutMs;
        public int readTimeoutMs;
        public int writeTimeoutMs;
        public int loadTimeoutMs;
        public int showTimeoutMs;
        public int closeTimeoutMs;
        public int renderTimeoutMs;
        public int expireTimeoutMs;
        public int pollIntervalMs;
        /**
         * Private and set only by the constructor, so outside code cannot change it before build()
         * adjusts it.
         */
        private int fallbackTimeoutMs;

        public NetworkTimeoutsBuilder() {
            this.connectTimeoutMs = 5*1000; // 5000
            this.readTimeoutMs = 20*1000;   // 20000
            this.writeTimeoutMs = 8*1000;  // 8000
            this.loadTimeoutMs = 15*1000;   // 15000
            this.showTimeoutMs = 15*1000;   // 15000
            this.closeTimeoutMs = 15*1000;  // 15000
            this.renderTimeoutMs = 15*1000; // 15000
            this.expireTimeoutMs = 15*1000; // 15000
            this.pollIntervalMs = 6300;
            this.fallbackTimeoutMs = 15*1000; // 15000
        }

        /**
         * Build the NetworkTimeouts added by sdk.
         */
        public final NetworkTimeouts build() {
            // A fallback of 1000 or 15000 is replaced by the render timeout: with defaults it
            // stays 15000, and if render is set to 10000 before build() the fallback becomes
            // 10000. The builder field itself is overwritten, so a second build() after render
            // changes to 20000 keeps the earlier 10000.
            if (this.fallbackTimeoutMs == 1000 || this.fallbackTimeoutMs == (15*1000)) {
                this.fallbackTimeoutMs = this.renderTimeoutMs;
            }

            // Arguments follow the constructor order. With defaults, connect is
            // 5000, read 20000, fallback 15000, write 8000, and poll 6300.
            return new NetworkTimeouts(connectTimeoutMs, readTimeoutMs, fallbackTimeoutMs, writeTimeoutMs,
                    loadTimeoutMs, showTimeoutMs, closeTimeoutMs, renderTimeoutMs, expireTimeoutMs, pollIntervalMs);
        }
    }
}
