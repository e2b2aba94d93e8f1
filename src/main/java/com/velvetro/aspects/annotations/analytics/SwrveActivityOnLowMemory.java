package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that Swrve {@link SwrveInstance} should be notified when the Activity will receive
 * onLowMemory callback.
 * Useful for increasing messages limit per in-app place memory limit.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SwrveActivityOnLowMemory {
}
