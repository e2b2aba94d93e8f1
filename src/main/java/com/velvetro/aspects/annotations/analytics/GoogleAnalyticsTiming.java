package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends a time measurement to Google Analytics<br><br>
 * The annotated method must return true or 1 to be executed otherwise the method wont execute
 * <p/>
 * Required fields: <br>
 * {@link GoogleAnalyticsTiming#category()}<br>
 * {@link GoogleAnalyticsTiming#name()}<br>
 * {@link GoogleAnalyticsTiming#intervalInMilliseconds()}<br><br>
 * The method must return the interval in milliseconds to be sent to Google Analytics
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsTiming {
    /**
     * Specifies the category of the timing measurement. This parameter is used for grouping your
     * timing measurements within the UI, for example, "Load Sounds".
     */
    String category() default "";
    /**
     * Specifies the name of the timing measurement.
     */
    String name() default "";
    /**
     * Specifies label describing the time event. This parameter is used to describe the timed operation,
     * for example "Default Fnote"
     */
    String label() default "";
    /**
     * Specifies the duration of the event to track in milliseconds.
     */
    long intervalInMilliseconds() default Long.MIN_VALUE;
}
