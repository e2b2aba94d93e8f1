package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to define Google Play's in-application products
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface InAppConfiguration {
    /**
     * Main activity, used to reset handling the purchase in main activity.<br/>
     * Define @{@link GoogleInAppOnActivityResult} and @{@link GoogleInAppOnDestroy}.<br/>
     * If is set, all purchases that bypass main activity will be handled in main activity only.
     */
    String mainActivity();

    /**
     * Resource string for base64 encoded public key for in-app products
     */
    int base64EncodedPublicKey();

    /**
     * Array of in-application products
     */
    InAppItem[] items();
}
