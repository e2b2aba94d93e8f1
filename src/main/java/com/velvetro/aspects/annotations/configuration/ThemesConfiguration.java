package com.velvetro.aspects.annotations.configuration;

import com.velvetro.aspects.annotations.ATheme;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Themes configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ThemesConfiguration {
    /**
     * Themes annotations list
     */
    ATheme [] themes();

    /**
     * Name of default theme.<br/>
     * Filter is based on {@link ATheme#name()} value
     */
    String defaultTheme();
}
