package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends a single event to Flurry if the method returns true, no event will be sent otherwise.
 * If the method returns {@link java.util.Map<String, String>} the key/value pairs will be sent
 * to Flurry. If the method returns something else, the {@link
 * Object#toString()} representation of the method result will be sent to Flurry.<br><br>
 * "Note that in the event that the method returns a {@link java.util.Map} parameters added in the
 * annotation will not be present in the Flurry event.<br><br>"
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FlurryEvent {
    // The event name, empty by default. When the method returns a Map, only the Map's pairs are
    // sent.
    String name() default "";
}
