/*
 * Runtime field marker naming a resource and an attribute with a String fallback value.
 */
package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface SwrveStringAttribute {
    // All three members lack defaults, so each must be given.
    String resourceId();
    String defaultValue();
    String attributeId();
}
