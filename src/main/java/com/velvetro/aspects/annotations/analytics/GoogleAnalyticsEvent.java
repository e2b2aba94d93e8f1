package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends an event to Google Analytics<br><br> The annotated method must be return true or 1 to be
 * executed otherwise the method wont execute
 * <p/>
 * Required fields:<br> {@link GoogleAnalyticsEvent#category()}<br><br> Optional:<br> {@link
 * GoogleAnalyticsEvent#action()}: Recommended parameter<br> {@link GoogleAnalyticsEvent#label()}:
 * Add Fragment name for ease of identification later<br> {@link GoogleAnalyticsEvent#vvalue()}<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsEvent {
    /**
     * Categories are used for grouping events. For example, GuitarRiff could allow tracking musical
     * notes.<br> Example Category Value: "Music"
     */
    String category() default "";

    /**
     * Actions are used for grouping events by type. For example, playing a note on the guitar or
     * touching the piano are types of musical actions.<br> Example Action: "Touch", "Play"
     */
    String action() default "";


    /**
     * Optional parameter that tracks where in the flow the event was triggered
     * <p/>
     * Example promotion label when in my home page header
     */
    String label() default "";

    /**
     * Optional parameter that can provide any value associated with the event.
     * <p/>
     * Example price of product bought
     * <p/>
     * Example ratting of the article you read
     * <p/>
     * {@link Long#MIN_VALUE} indicates absence of value.
     */
    long vvalue() default Long.MIN_VALUE;
}
