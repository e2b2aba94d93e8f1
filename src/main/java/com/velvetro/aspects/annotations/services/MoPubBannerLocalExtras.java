package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Optional local extras added to banner.
 *
 * @see {@link MoPubView#setLocalExtras(Map)}
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubBannerLocalExtras {
    /**
     * Key under which the annotated field is put into the banner local extras map.
     */
    String key();
}
