/*
 * Marks a type with a list of AReceiverInit entries, kept at runtime so reflection can read them.
 */
package com.velvetro.aspects.annotations.configuration;

import com.velvetro.aspects.annotations.AReceiverInit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Receivers configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReceiversConfiguration {
    /**
     * It is named vvalue, not value, so uses must write vvalue = {...} in full.
     */
    AReceiverInit[] vvalue();
}
