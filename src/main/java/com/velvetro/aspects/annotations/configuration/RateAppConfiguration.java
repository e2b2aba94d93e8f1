package com.velvetro.aspects.annotations.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configuration of rate app prompt.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RateAppConfiguration {
    /**
     * A resource representing a name of application, that user is asked to rate.
     */
    int appTitle();

    /**
     * How many times user should launch application, before requesting user feedback about it.
     * By default - 10
     */
    int launchesUntilPrompt() default 10;

    /**
     * How long user should use application, before requesting user feedback about it.
     * By default - 5 days, in milliseconds.
     */
    long untilPrompt() default 5 * 24 * 60 * 60 * 1000L;

    /**
     * How long user should wait before prompting again after "Remind me later" selected.
     * By default - 2 days, in milliseconds.
     */
    long untilRemindPrompt() default 2 * 24 * 60 * 60 * 1000L;
}
