package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use to decorate a method that sets a single user attribute on a Swrve platform instance or on
 * it's derivative for every user. <br> You must set a single String argument to the method. The
 * type of the argument is ignored.
 * <br>When using Swrve the attribute name is an attribute tag. An attribute tag is limited to
 * _100 characters_ but avoid long names as there is a _100 attribute limit_.
 * You can supply the name through the method name.<br><br>
 * <p>
 * Tags will be filled automatically by the method name:<br><em>
 * e.g.: setLastProductPurchasedId -> last_product_purchased_id (method
 * prefixes not required - will automatically be stripped)
 * </em>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SwrveUserAttribute {
}
