package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to help developer define drawable resource from theme
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AMainThemeDrawable {

    /**
     * Theme resource
     *
     * @return Theme attribute id
     */
    int vvalue();

}
