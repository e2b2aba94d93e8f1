package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotations to gain a filed accessors
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AFieldAccessor {

    /**
     * Get field resource id
     *
     * @return Resource id
     */
    int vvalue();

    /**
     * Get weak reference from annotation
     *
     * @return Weak reference param
     */
    boolean weakReference() default true;

    /**
     * If field is persistent or need to be restored automatically
     * @return Persistent param
     */
    boolean persistent() default false;

}
