package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * List methods which could be tracked
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AExecMethods {

    /**
     * List of methods available for execution
     * @return Method metadata
     */
    AExecMethodMeta[] methods();
}
