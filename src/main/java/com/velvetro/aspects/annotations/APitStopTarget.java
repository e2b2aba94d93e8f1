/*
 * Kept at run time and allowed only on types, holding one required int for the annotated class.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PIT Stop Target
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface APitStopTarget {
    /**
     * Must be given explicitly, since it has no default value.
     */
    int vvalue();
}
