package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Optional settings for {@link com.mopub.nativeads.MoPubRecyclerAdapter}.<br/>
 * Available only for {@link AdapterAction#ON_INIT} actions.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MoPubRecyclerAdapterConfig {
    /**
     * Method is valid only when annotated with {@link AdapterAction#ON_INIT}.<br/>
     * Constructs native ad adapter configuration (required for {@link MoPubRecyclerAdapter} creating) as
     * unique entity in this file.<br/>
     * By default is true.
     */
    boolean unique() default true;
}
