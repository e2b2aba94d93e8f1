package com.velvetro.aspects.annotations;

import com.velvetro.aspects.classes.ViewsVisibilityRunType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to {@linkplain AViewVisibility#performOnVisible() perform an action after the view becomes
 * visible} or {@linkplain AViewVisibility#performOnHidden() before it becomes hidden} or to get
 * {@linkplain AViewVisibility#whenVisible() current visibility}. The code of the annotated method
 * is executed on the UI thread, so it should not be blocking.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AViewsVisibility {
    // Each entry describes one view's visibility handling; the annotated method is driven by all
    // entries in this array.
    AViewVisibility[] vvalue();
    // Left unset, the run type is FAST.
    ViewsVisibilityRunType runType() default ViewsVisibilityRunType.FAST;
}
