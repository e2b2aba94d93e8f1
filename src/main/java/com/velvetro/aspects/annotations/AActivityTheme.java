package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Define activity theme
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AActivityTheme {

    /**
     * Theme resource
     *
     * @return Theme resource name
     */
    String vvalue();

}
