package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks method for aspect to run it in main thread
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AMainThread {

    /**
     * Task id
     *
     * @return task id
     */
    int id() default 0;

    /**
     * Execution delay
     *
     * @return Delay in millis
     */
    long delay() default 0;
}
