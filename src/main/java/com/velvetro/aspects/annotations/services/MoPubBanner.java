/*
 * Tags a method with one BannerAction, kept at runtime so reflection can find it.
 */
package com.velvetro.aspects.annotations.services;

import com.velvetro.aspects.classes.BannerAction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MoPubBanner factory action
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubBanner {

    /**
     * Required, and since the name is not value, each use must spell out vvalue = ....
     */
    BannerAction vvalue();
}
