package com.velvetro.aspects.annotations;

import com.velvetro.aspects.classes.CacheSourceType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Helps to define source annotation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ACacheSource {

    /**
     * Cache source value
     *
     * @return Source value
     */
    CacheSourceType vvalue() default CacheSourceType.MIXED;

}
