package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to perform a memory leak check in the annotated method. The Fragment/Activity/View is
 * expected to be destroyed when the annotated method is called. If it is not destroyed, warning
 * will be logged.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CanaryOnDestroy {
}
