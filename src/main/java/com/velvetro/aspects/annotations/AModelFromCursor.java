/*
 * Kept at run time and allowed only on methods, so its single string member can be read back
 * through reflection.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Define model conversion aspect
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AModelFromCursor {

    /**
     * Required string with no default, so every use of the annotation must supply it.
     */
    String vvalue();

}
