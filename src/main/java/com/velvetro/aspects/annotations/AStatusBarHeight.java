package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Status bar height annotation. Add padding to field depend on status bar height. Use this aspect
 * for main container of fragment or activity
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AStatusBarHeight {

}
