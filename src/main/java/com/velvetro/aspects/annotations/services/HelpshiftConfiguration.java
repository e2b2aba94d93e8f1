package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Helpshift service configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HelpshiftConfiguration {
    /**
     * The domain name of your Helpshift account.
     * You can find it in the URL of your Helpshift admin dashboard.
     */
    String domain();

    /**
     * Your app API key, you can find it under the apps dashboard.
     */
    String apiKey();

    /**
     * Your app ID, you can find it under the apps dashboard.
     */
    String appId();

    /**
     * Optional: Helpshift Android Notification Icon Small.
     * The R.drawable resource you want us to use for small push notifications.
     */
    int notificationIconSmall() default 0;

    /**
     * Optional: Helpshift Android Notification Icon Large
     * The R.drawable resource you want us to use for large push notifications.
     */
    int notificationIconLarge() default 0;

    /**
     * Optional: Additional meta data for your App. Can keep multiple key value pairs like this {‘keyA1’, ‘valueA2’, ’keyB1’, ’valueB2’}
     */
    String[] metaTags() default {};

    /**
     * Optional: This is enabled by default.
     * If you don't wish to receive in-app notifications,
     * you can pass in a boolean value of ’false’ for enableInAppNotification field to `HelpShiftAspects`
     */
    boolean enableInAppNotification() default true;

}
