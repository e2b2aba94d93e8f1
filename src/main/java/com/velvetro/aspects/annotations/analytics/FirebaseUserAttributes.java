package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used if all {@link FirebaseUserAttribute} methods of a single call should be batched together.
 * The method being annotated with {@link FirebaseUserAttributes} MUST return a {@link java.util.Map} of
 * [String, String] where each key designates a user attribute
 * and each value designates the attribute's value. The method <strong>MUST NOT</strong> be decorated
 * with an {@link FirebaseUserAttribute}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FirebaseUserAttributes {
}
