package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use to decorate a method that sets a single user attribute on Firebase Crashlytics. <br>
 * You must set a single String argument to the method.
 * <br>When using Firebase the attribute name is an attribute tag. An attribute tag is limited to
 * 1024 characters but avoid long names as there is a _100 attribute limit_.
 * You can supply the name through the method name.<br><br>
 *
 * Names will be filled automatically by the method name:<br><em>
 * e.g.: setLastProductPurchasedId -> last_product_purchased_id (method
 * prefixes not required - will automatically be stripped)</em><br><br>
 * <p>
 * Make sure each update triggers a different value than the last otherwise the value will not be updated<br><br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface FirebaseUserAttribute {
}
