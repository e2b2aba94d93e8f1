package com.inmobi.unified.core.data.config;

import java.io.Serializable;

/**
 * Width and height are kept as separate ints and never reduced to a single ratio here.
 */
public final class AspectRatio implements Serializable {
    public int width;
    public int height;

    /**
     * Creates a AspectRatio builder.
     */
    public static AspectRatioBuilder builder() {
        return new AspectRatioBuilder();
    }

    /**
     * Package-private constructor to prevent direct instantiation.
     */
    AspectRatio(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Builder to set all optional AspectRatio
     *     properties and provide default values.
     */
    public static final class AspectRatioBuilder {
        public int width;
        public int height;

        /**
         * Default shape is 1 wide by 4 high.
         */
        public AspectRatioBuilder() {
            this.width = 1;
            this.height = 4;
        }

        /**
         * Build the AspectRatio.
         */
        public final AspectRatio build() {
            return new AspectRatio(width, height);
        }
    }
}
