/*
 * Kept at run time and allowed only on methods, carrying a single required int.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PIT Stop
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface APitStop {
    /**
     * No default is given, so each annotated method must set this value.
     */
    int vvalue();
}
