/*
 * Runtime-retained method marker carrying an exception description and a fatal flag for reflective
 * readers.
 */
package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends an exception to Google Analytics<br><br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsException {
    // Defaults allow use without any arguments.
    String exceptionDescription() default "";
    boolean fatal() default false;
}
