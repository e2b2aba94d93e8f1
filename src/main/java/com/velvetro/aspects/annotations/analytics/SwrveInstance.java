package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets up Swrve instance. Must be applied to the application class. Works in pair with {@link Swrve}
 * annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SwrveInstance {
    // The app id and API key have no defaults, so both must be given on the application class.
    int appId();
    String apiKey();

    // Build types and flavors likewise have no defaults; an empty array can be given.
    String[] buildTypes();

    String[] flavors();
}
