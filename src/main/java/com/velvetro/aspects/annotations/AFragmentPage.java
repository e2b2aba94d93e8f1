package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define fragment page. All fragments must have unique page number
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AFragmentPage {

    /**
     * Fragment page number
     *
     * @return Page number
     */
    int vvalue();

}
