package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Circular reveal animation annotation. All action must be executed on main thread
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ACircularRevealAnimation {
    /**
     * Set view id for circular reveal animation
     *
     * @return View id
     */
    int viewId();

    /**
     * Animation duration
     *
     * @return Duration in millis
     */
    long duration() default 400;
}
