/*
 * Tags a field with a keyword key and a timeout, kept at runtime for reflection.
 */
package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * MoPubBanner ad unit keywords
 *
 * @see {@link MoPubAdRenderer#render(String)}
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubKeywords {
    /**
     * Required on every use.
     */
    String key();
    /**
     * Uses 20000 when a field leaves it unset.
     */
    long timeout() default 20000L;


}
