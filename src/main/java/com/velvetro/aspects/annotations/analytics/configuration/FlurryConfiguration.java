package com.velvetro.aspects.annotations.analytics.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Flurry configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FlurryConfiguration {
    /**
     * Indicates whether Flurry logging is enabled or not.<br/>
     * By default is false.
     */
    boolean logEnabled() default false;

    /**
     * Flurry API key
     */
    String key() default "";

    /**
     * Indicates whether the location should be reported to Flurry or not.<br/>
     * By default is false.
     */
    boolean reportLocation() default false;
}
