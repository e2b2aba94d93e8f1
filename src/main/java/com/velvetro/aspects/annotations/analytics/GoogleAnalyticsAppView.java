package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends an app view report to Google Analytics<br><br> The annotated method must return true or 1
 * to be executed otherwise the method wont execute. To get the screen name a method called
 * "getScreenName" must be part of the same class
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsAppView {
}
