/*
 * Tags a method with the AdUnitType it picks a banner unit id for, kept at runtime.
 */
package com.velvetro.aspects.annotations.services;

import com.velvetro.aspects.classes.AdUnitType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link MoPubBanner} unitId select factory
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubBannerUnitId {
    /**
     * Has no default, so every use of the annotation must name a type.
     */
    AdUnitType type();
}
