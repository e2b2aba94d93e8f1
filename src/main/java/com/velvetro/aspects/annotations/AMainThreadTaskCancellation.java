package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Invoke or initialise task execution cancellation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AMainThreadTaskCancellation {

    /**
     * Set task cancellation Id
     *
     * @return Id
     */
    int id() default 0;

}
