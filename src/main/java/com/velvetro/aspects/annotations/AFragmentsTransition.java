package com.velvetro.aspects.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation should be specified on a method that requires to add a new fragment with an optional
 * animation
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AFragmentsTransition {

    /**
     * Container for fragment adding
     *
     * @return Container resource
     */
    int target();

    /**
     * Adding or replacing fragments
     *
     * @return Add fragment to container
     */
    boolean stack() default false;

    /**
     * Animate fragment adding
     *
     * @return Animate param
     */
    boolean animate() default true;

    /**
     * Fragment animation direction (normal or reversed)
     *
     * @return Reverse animation param
     */
    boolean reverseAnimation() default false;

    /**
     * Animation id for appearing fragment
     *
     * @return Set animation resource id
     */
    int animationIn() default 0;

    /**
     * Animation id for disappearing fragment
     *
     * @return Set animation resource id
     */
    int animationOut() default 0;

    /**
     * Page to show
     *
     * @return Page number
     */
    int page();

    /**
     * Save current page
     *
     * @return Save current page param
     */
    boolean save() default true;

    /**
     * In case of transition is animated and is in progress this will delay transition until current
     * is finished
     *
     * @return Retry delay
     */
    long retryDelayWhenAnimating() default 0;

    /**
     * Restore page
     *
     * @return Restore page
     */
    boolean restoreState() default false;

    /**
     * Add fragment only if page is not present inside fragments stack
     *
     * @return Add page unique param
     */
    boolean uniquePage() default false;

}
