/*
 * Kept at run time and allowed only on types; its only member is a required class reference.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Init and initiate broadcast receivers
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AReceiverInit {

    /**
     * Accepts any class through the wildcard type and has no default, so it must be set.
     */
    Class<?> vvalue();

}
