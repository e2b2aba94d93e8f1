package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines Flurry API key.<br/>
 * For Aspects usage an alternative - {@link com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration}
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FlurryKey {
}
