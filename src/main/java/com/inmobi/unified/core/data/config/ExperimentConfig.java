/*
 * Describes a named experiment with an on/off flag and a list of long ids. The static builder
 * method seeds a builder with the name, the flag and an empty id list, while the public
 * constructor creates the config directly from all three values.
 */
package com.inmobi.unified.core.data.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ExperimentConfig implements Serializable {
    public String name;
    public boolean enabled;
    public List<Long> ids;

    /**
     * Creates an ExperimentConfig builder.
     */
    public static ExperimentConfigBuilder builder(String name, boolean enabled) {
        return new ExperimentConfigBuilder(name, enabled);
    }

    /**
     * Creates an ExperimentConfig.
     */
    public ExperimentConfig(final String name, final boolean enabled,
                            final List<Long> ids) {
        this.name = name;
        this.enabled = enabled;
        // Stores the caller's list reference itself, so later changes to that list show in this
        // config.
        this.ids = ids;
    }

    /**
     * Builder to set all experiment config properties
     *     and provide default values.
     */
    public static final class ExperimentConfigBuilder {
        public String name;
        public boolean enabled;
        public List<Long> ids;

        ExperimentConfigBuilder(String name, boolean enabled) {
            this.name = name;
            this.enabled = enabled;
            this.ids = new ArrayList<>();
        }
    }
}
