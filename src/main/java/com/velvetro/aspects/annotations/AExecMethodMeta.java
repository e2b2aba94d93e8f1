package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Params of method which could be tracked
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AExecMethodMeta {

    /**
     * Native method signature
     *
     * @return method signature form native lib
     */
    int signature();

    /**
     * Execution Timeout in milliseconds
     */
    int timeout();
}
