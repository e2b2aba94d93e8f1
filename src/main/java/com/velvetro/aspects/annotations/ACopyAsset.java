package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Copy asset aspect
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ACopyAsset {

    /**
     * Enter name of folder we want to copy. Do not use this parameter if you need to copy all
     * assets in directories recursively
     *
     * @return Asset folder name
     */
    String asset() default "";

    /**
     * Init copy asset desire recursively
     *
     * @return Copy asset param
     */
    boolean recursive() default false;

    /**
     * Filter param for files and directories you need to copy
     *
     * @return Regular expression
     */
    String includePattern() default "^.*\\..*$";

    /**
     * Filter param for files and directories you do not need to copy
     *
     * @return Regular expression
     */
    String excludePattern() default "";

}
