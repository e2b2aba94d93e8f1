package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field annotated with {@link FirebaseRemoteValue} will be set to value fetched from firebase
 * remote configuration. Can only be applied to fields of type String, boolean, int, long, float, double. <br>
 * To use it, you should declare a field of the
 * specified resource type in your app/build.gradle file, for example: <br>
 * <code>
 * String remote_var_1 = '"This is a value fetched from Firebase"' <br><br>
 * Note the escaped double quotes. </code>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FirebaseRemoteValue {
    // Names the build-config resource that supplies this field's value, as declared in the app
    // build file.
    String resourceId();
    // Used when no value is fetched; it is written as a String even for boolean and numeric
    // fields.
    String defaultValue();
}
