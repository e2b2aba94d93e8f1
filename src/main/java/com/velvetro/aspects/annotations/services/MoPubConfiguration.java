package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Service configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubConfiguration {
    /**
     * List of Ad units used in application
     */
    MoPubAdUnit[] adUnits();

    /**
     * Is test mode.<br/>
     * By default is true.
     */
    boolean testing() default true;

    /**
     * Is autorefresh enabled.<br/>
     * This field is ignored in {@link MoPubConfigurationRuntime}<br/>
     * By default is true.
     */
    boolean autorefreshEnabled() default true;
}
