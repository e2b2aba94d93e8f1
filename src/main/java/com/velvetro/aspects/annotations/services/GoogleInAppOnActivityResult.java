package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Handle onActivityResult for {@link GoogleInAppPurchase} and {@link GoogleSubscriptionPurchase} purchases.<br/>
 * Method signature - onActivityResult(int requestCode, int resultCode, Intent data)
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GoogleInAppOnActivityResult {
}
