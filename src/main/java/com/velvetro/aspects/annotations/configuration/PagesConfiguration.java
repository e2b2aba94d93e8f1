/*
 * Marks a type with a list of APageInit entries, kept at runtime so reflection can read them.
 */
package com.velvetro.aspects.annotations.configuration;

import com.velvetro.aspects.annotations.APageInit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Pages configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PagesConfiguration {
    /**
     * No default, so every use must set it; an empty array is allowed.
     */
    APageInit[] vvalue();
}
