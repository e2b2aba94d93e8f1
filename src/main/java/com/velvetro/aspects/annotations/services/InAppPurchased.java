package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Arguments defined for in-app purchases type.<br/>
 * Annotated field must be of type Boolean
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InAppPurchased {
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
