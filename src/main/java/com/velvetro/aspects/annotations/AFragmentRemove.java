package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation should be specified on a method that requires to remove fragment from stack
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AFragmentRemove {

    /**
     * Container for fragment adding
     *
     * @return Container resource
     */
    int target();

    /**
     * In case of transition is animated and is in progress this will delay transition until current
     * is finished
     *
     * @return Retry delay
     */
    long retryDelayWhenAnimating() default 0;

}
