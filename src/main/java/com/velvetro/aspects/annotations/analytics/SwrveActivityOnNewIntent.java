package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that Swrve {@link SwrveInstance} should be notified when the Activity will receive
 * the onNewIntent callback. Useful for processing incoming push notification data.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SwrveActivityOnNewIntent {
}
