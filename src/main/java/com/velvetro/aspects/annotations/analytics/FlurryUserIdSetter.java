package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the id of the current user in Flurry
 * <p/>
 * <p><strong>Can only be used once per instace</strong>
 * <p/>
 * <p>The annotated method must return a valid unique identifier for the customer.<br>
 * The ID may not be empty<br><br>
 * <p/>
 * Note: you have to turn off automatic session management in Flurry if you want to use this
 * annotation or else Flurry will silently ignore it!
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FlurryUserIdSetter {
}
