package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends an item to Google Analytics<br><br> The annotated method must return true or 1 to be
 * executed otherwise the method wont execute
 * <p/>
 * All fields are required<br><br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsItem {
    /**
     * Required. This parameter indicates the TransactionId to which this particular item belongs to
     */
    String transactionId() default "";

    /**
     * Required. This parameter indicates the name of each individual item
     */
    String name() default "";

    /**
     * Required. This parameter represents the SKU (Stock Keeping Unit) of each individual item.
     */
    String sku() default "";

    /**
     * Optional. This parameter represents the category for this item.
     */
    String category() default "";

    /**
     * Required. This parameter designates the price value associated with the transaction.
     */
    double price() default Double.MIN_VALUE;

    /**
     * Required. This parameter allows you to specify how many of each individual items were
     * ordered.
     */
    long quantity() default Long.MIN_VALUE;

    /**
     * Optional. This parameter indicates the associated currency code of the transaction. If
     * specified the currency code must be a valid ISO 4217 currency code. If the currency code is
     * invalid then the entire hit will be dropped.
     */
    String currencyCode() default "";
}
