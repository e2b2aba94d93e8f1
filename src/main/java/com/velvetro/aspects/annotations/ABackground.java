package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allows to run task on background thread
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ABackground {

    /**
     * Make task running in parallel threads
     *
     * @return Is Parallel
     */
    boolean parallel() default true;

    /**
     * Task priority
     *
     * @return Priority
     */
    Priority priority() default Priority.NORMAL;

    /**
     * Execution delay
     *
     * @return Delay in millis
     */
    long delay() default 0;

    /**
     * Use Network thread for this method
     *
     * @return New Execution Thread
     */
    boolean network() default false;

    /**
     * User defined execution id
     *
     * @return Task execution id
     */
    int id() default 0;

    /**
     * Possible task priority to define execution task order
     */
    enum Priority {
        /**
         * Declaration order sets ordinal values, NORMAL before HIGH, so any code comparing or
         * sorting by ordinal depends on this order. Append new priorities after HIGH rather than
         * inserting between existing constants.
         */
        NORMAL,
        HIGH
    }
}
