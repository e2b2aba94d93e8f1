package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks method whose call notifies subscribers
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ANotify {

    /**
     * All methods of the same type, annotated with same value, will be notified
     *
     * @return Execution ID
     */
    int vvalue();

    /**
     * Callback method name
     *
     * @return Method Name
     */
    String methodName() default "";

    /**
     * Include or exclude args
     *
     * @return Include or exclude args
     */
    boolean includeArgs() default true;

}
