package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as view for banner layout.<br/>
 * Their order is important. Banner will be placed in the last available view group.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubBannerView {
    /**
     * Flag that defines MoPub native ad views are fully adjusting to layout.<br/>
     * By default is false.
     */
    boolean adjust() default false;
}
