package com.inmobi.unified.core.models;

import com.inmobi.unified.core.data.config.AdapterConfig;

public class IntegrationModels {
    private static final String tag = "a";

    /**
     * Placement name with its integration type and prefetch flag.
     */
    public static final class ASPlacement {
        public String asPlacement;
        public String integrationType;
        public boolean prefetch;

        /**
         * Constructs an ASPlacement.
         *
         * @param asPlacement The placement name.
         */
        public ASPlacement(String asPlacement, String integrationType, boolean isPrefetch) {
            this.prefetch = isPrefetch;
            this.asPlacement = asPlacement;
            this.integrationType = integrationType;
        }

        // Overriding to string from Object class to print out property values of the placement.
        @Override
        public final String toString() {
            // The label says 'intergrationType'; anything reading this log output sees that
            // spelling.
            return "ASPlacement('asPlacement': '" + asPlacement +
                    "', 'prefetch': '" + prefetch +
                    "', 'intergrationType': '" + integrationType +
                    "')";
        }
    }

    /**
     * Holds the InMobi account id, the numeric placement id and a placement key.
     */
    public static final class Placement {
            public String imAccount;
        public long imPlacement;
        public String placementKey;

        /**
         * Constructs an ImPlacement object.
         *
         * @param imAccount       The InMobi account id.
         * @param imPlacement     The InMobi placement id.
         * @param placementKey The placement key.
         */
        public Placement(String imAccount, long imPlacement, String placementKey) {
            this.imAccount = imAccount;
            this.imPlacement = imPlacement;
            this.placementKey = placementKey;
        }

        // Overriding to string from Object class to print out property values of the placement.
        @Override
        public final String toString() {
            // placementKey is left out of this string.
            return "Placement('imAccount':, '" + imAccount +
                    "', 'imPlacement': '" + imPlacement +
                    "')";
        }
    }

    /**
     * Bundles the integration type, the adapter settings and the session key.
     */
    public static final class UnifiedConfig {
        public String integrationType;
        public AdapterConfig sdkConfig;
        public String sessionKey;

        /**
         * Constructs a unified config.
         */
        public UnifiedConfig(String integrationType, AdapterConfig configurations, String sessionKey) {
            this.integrationType = integrationType;
            this.sdkConfig = configurations;
            this.sessionKey = sessionKey;
        }

        // Overriding to string from Object class to print out property values of unified config.
        @Override
        public final String toString() {
            // sdkConfig prints through AdapterConfig's toString, which is not overridden here.
            return "Unified('IntegrationType': '" + integrationType +
                    "', 'sdkConfig': '" + sdkConfig +
                    "', 'sessionKey': '" + sessionKey +
                    "')";
        }
    }
}
