package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Act as a starting / ending method for fragment transition.
 * <p>
 * If annotated method is empty - default action for adding fragment is performed.
 * <p>
 * In case some logic needs to be added - custom method should be implemented and should:
 * 1) Return true if fragment was added
 * 2) Return false in any other case
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AFragmentTransition {

}
