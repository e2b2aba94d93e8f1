package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Remove page transition annotation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AFragmentsTransitionRemoveFromStack {

    /**
     * Remove page from stack number
     *
     * @return Parameter id
     */
    int vvalue() default -1;

}
