package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends raw data to Google Analytics<br><br>
 * The annotated method must return true or 1 to be executed otherwise the method wont execute<br>
 * The annotated method must return a Map<String,String> with the pairs to be send. The pairs
 * dictionary consists in key: the Google Protocol Parameter; value: Your raw data to be sent
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsRaw {
}
