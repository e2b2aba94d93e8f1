package com.velvetro.aspects.annotations.services;

import com.velvetro.aspects.classes.AdUnitType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MoPub ad unit
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubAdUnit {
    /**
     * Advertisement unit type
     */
    AdUnitType type();

    /**
     * Default Advertisement unit ID
     */
    String defAdUnitId();

    /**
     * Advertisement ID for tablets
     */
    String tabletAdUnitId();

    /**
     * Flag that defines AdUnit is default for its type.<br/>
     * By default is false.
     */
    boolean isDefault() default false;
}
