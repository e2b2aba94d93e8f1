package com.velvetro.aspects.annotations.analytics.configuration;

import com.velvetro.aspects.annotations.analytics.SwrveInstance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Swrve Analytics service configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SwrveConfiguration {
    /**
     * Array of Swrve apps instances.<br/>
     * Available flavors filter is based on BuildConfig.FLAVOR
     */
    SwrveInstance[] instances();

    /**
     * Application flavor.
     */
    String appFlavor();

    /**
     * Application build type.
     */
    String appBuildType();

    /**
     * Activity you are implementing to display in-app campaigns in.
     * MainActivity should be recommended.
     */
    String mainActivity();

    /**
     * The R.drawable resource you want us to use for normal small notifications.
     */
    int iconDrawableId();

    /**
     * The R.drawable resource you want us to use for large push notifications.
     */
    int largeIconDrawableId();

    /**
     * On Lollipop and over, we put a material background behind your icon to make
     * it look nice.  This is the R.drawable resource you want us to use as that background.
     */
    int iconMaterialDrawableId();

    /**
     * On Lollipop and over, you can set a tint colour for the accent of
     * the notification.  This overrides the default that we set.
     */
    int accentColorResourceId();

    /**
     * The ID of the channel you want us to place push notifications into.
     * When creating notification channels for Android 8, you need to specify both an ID and a name.
     */
    String channelId();

    /**
     * Entrance activity class.
     */
    Class entranceActivityClass();

    /**
     * Swrve Notification channel description, it will be shown in device settings for notification channel
     */
    String channelDescription();
}
