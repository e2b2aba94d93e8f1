package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Should be used only as a parameter of {@link SwrveEvent} annotated method and only with String
 * type annotated values. In the same manner this params should be used as &lt;arg&gt; types in
 * markers.xml in your main project resources.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface SwrveArg {
}
