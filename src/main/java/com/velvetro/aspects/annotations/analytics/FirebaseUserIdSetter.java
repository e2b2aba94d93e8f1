package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the id of the current user in Firebase
 * <p/>
 * <p><strong>Can only be used once per instace</strong>
 * <p/>
 * <p>The annotated method must return a valid unique identifier for the customer.<br>
 * The ID may not be empty<br><br>
 * <p/>
 * <p>The ID is limited to 1024 characters but avoid long IDs as there is a _100 ID limit_<br><br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FirebaseUserIdSetter {
}
