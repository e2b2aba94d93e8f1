package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Set must upHomeIndicator as defined fullscreen mode
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AUpHomeIndicator {

    /**
     * Set fullscreen mode
     *
     * @return Fullscreen mode
     */
    int vvalue();
}
