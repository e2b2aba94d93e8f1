package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines a theme by name and resource id
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATheme {

    /**
     * Both elements lack defaults, so each annotated type must give a name.
     */
    String name();

    /**
     * Integer resource id paired with the name above; it is required too.
     */
    int resId();

}
