package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Set Class annotation to set view visibility
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AViewVisibility {

    /**
     * Container id
     *
     * @return Container id
     */
    int viewId();

    /**
     * Container visibility
     *
     * @return Visibility
     */
    int visibility();
}
