package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * In-app production options
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface InAppItem {
    /**
     * SKU - Stock Keeping Unit
     */
    int sku();
    /**
     * Flag that described item as subscription type.<br/>
     * By default is false.
     */
    boolean subscription() default false;
}
