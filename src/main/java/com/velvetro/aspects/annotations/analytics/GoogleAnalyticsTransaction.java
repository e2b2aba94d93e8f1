package com.velvetro.aspects.annotations.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends a transaction to Google Analytics<br><br> The annotated method must return true or 1 to be
 * executed otherwise the method wont execute
 * <p/>
 * All fields are required<br><br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface GoogleAnalyticsTransaction {
    /**
     * Used to groups parts of the transaction in one meaningful transaction.
     */
    String transactionId() default "";

    /**
     * Optional. Specifies the store or affiliation where the purchase took place
     */
    String affiliation() default "";

    /**
     * Required. The value of the transaction, including tax and shipping costs
     */
    double revenue() default Double.MIN_VALUE;

    /**
     * Optional. Specifies the total shipping cost associated with the transaction
     */
    double shipping() default Double.MIN_VALUE;

    /**
     * Optional. Specifies the total tax associated with the transaction
     */
    double tax() default Double.MIN_VALUE;

    /**
     * Optional. Specifies the associated currency code of the transaction.
     * If specified the currency code must be a valid ISO 4217 currency code. If the currency code
     * is invalid then the value will be dropped for the transaction.
     * If you don't specify a currency code, the default currency code for the property will be
     * used. Even if the default currency code is invalid and you don't specify a currency
     * code with the transaction, the transaction will not be dropped.
     */
    String currencyCode() default "";
}
