package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends a social interaction to Google Analytics<br><br>
 * The annotated method must return true or 1 to be executed otherwise the method wont execute
 * <p/>
 * Required fields: <br>
 * {@link GoogleAnalyticsSocial#action()}<br>
 * {@link GoogleAnalyticsSocial#network()}<br>
 * {@link GoogleAnalyticsSocial#target()}<br><br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsSocial {
    /**
     * Specifies the social network, for example Facebook or Google Plus.
     */
    String network() default "";
    /**
     * Specifies the social action, for example Like, Subscribe or +1.
     */
    String action() default "";

    /**
     * Specifies the target of a social interaction.
     * This value is typically a URL but can be any text.
     */
    String target() default "";
}
