/*
 * Kept at run time and allowed only on types, storing one required int for the annotated class.
 */
package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to set listener to ViewPager
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AViewPagerListener {

    /**
     * Has no default value, so every use of the annotation must supply it.
     */
    int vvalue();

}
