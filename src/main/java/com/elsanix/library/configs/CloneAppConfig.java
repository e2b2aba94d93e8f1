/*
 * Declares this build's analytics, support, ads, storage, billing, messaging and rate-app settings
 * as annotations. The static block passes one static-initialization join point to each service
 * aspect in turn. None of this runs until the class is first initialized, and BaseAppConfig's own
 * advice runs before it. Every call reads the same join point, so the order of the calls decides
 * the order in which the services are configured.
 */
package com.elsanix.library.configs;

import com.elsanix.library.BuildConfig;
import com.elsanix.library.R;
import com.elsanix.library.activity.SplashActivity;
import com.velvetro.aspects.RateAppAspect;
import com.velvetro.aspects.annotations.analytics.SwrveInstance;
import com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration;
import com.velvetro.aspects.annotations.analytics.configuration.SwrveConfiguration;
import com.velvetro.aspects.annotations.configuration.RateAppConfiguration;
import com.velvetro.aspects.annotations.services.HelpshiftConfiguration;
import com.velvetro.aspects.annotations.services.InAppConfiguration;
import com.velvetro.aspects.annotations.services.InAppItem;
import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfiguration;
import com.velvetro.aspects.annotations.services.S3Configuration;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.aspects.services.HelpshiftAspect;
import com.velvetro.aspects.services.InAppAspect;
import com.velvetro.aspects.services.MoPubAspect;
import com.velvetro.aspects.services.S3Aspect;
import com.velvetro.aspects.services.SwrveAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The SDK settings of this build, read by the service aspects when the application creates the
 * class. The SDKs are stand-ins here, so the keys and unit ids only name them; S3 is given no
 * credentials, so the schemas are not synced from a bucket. The tree holds no Swrve app id/key
 * nor Play public key: those are placeholders (billing stand-in answers unpaid).
 */
@FlurryConfiguration(key = "flurry-standin-key")
@HelpshiftConfiguration(domain = "support.example", apiKey = "helpshift-standin-key", appId = "helpshift-standin-app")
@MoPubConfiguration(adUnits = {
        @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "regular-banner", tabletAdUnitId = "regular-banner-tablet", isDefault = true),
        @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "originale-banner", tabletAdUnitId = "originale-banner-tablet"),
        @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE, defAdUnitId = "native-ads", tabletAdUnitId = "native-ads-tablet")
})
@S3Configuration(bucketName = "schemas", accessKey = "", accessSecret = "")
@InAppConfiguration(mainActivity = "com.elsanix.library.activity.material.MaterialMainActivity_",
        base64EncodedPublicKey = R.string.google_inapp_public_key, items = {
        @InAppItem(sku = R.string.amazon_inapp_sku),
        @InAppItem(sku = R.string.amazon_inapp_lifetime_sku),
        @InAppItem(sku = R.string.amazon_subscription_no_ads_sku, subscription = true)
})
@SwrveConfiguration(instances = @SwrveInstance(appId = 1, apiKey = "swrve-standin-key",
        buildTypes = BuildConfig.BUILD_TYPE, flavors = BuildConfig.FLAVOR),
        appFlavor = BuildConfig.FLAVOR, appBuildType = BuildConfig.BUILD_TYPE,
        mainActivity = "com.elsanix.library.activity.material.MaterialMainActivity_",
        iconDrawableId = R.drawable.ic_notification_icon, largeIconDrawableId = R.drawable.ic_notification_icon,
        iconMaterialDrawableId = R.drawable.ic_notification_icon, accentColorResourceId = R.color.colorAccent,
        channelId = BuildConfig.APP_CHANNEL_ID, channelDescription = BuildConfig.APP_CHANNEL_DESC,
        entranceActivityClass = SplashActivity.class)
@RateAppConfiguration(appTitle = R.string.app_name)
public class CloneAppConfig extends BaseAppConfig {
    // The static part of this class's initialization join point; unlike BaseAppConfig's, it names
    // CloneAppConfig, so the advice sees the annotations declared here.
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run first: every advice call below receives ajc$tjp_0, which is null until this
        // call sets it.
        ajc$preClinit();
        // The analytics advice comes first of all the service advice in this block.
        FlurryAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FlurryAspect$4$6273eeff(ajc$tjp_0);
        // Support advice runs a second time here. BaseAppConfig already sent it a join point for
        // its own class, and this call carries this class's separate @HelpshiftConfiguration.
        HelpshiftAspect.aspectOf().ajc$before$com_velvetro_aspects_services_HelpshiftAspect$5$6273eeff(ajc$tjp_0);
        // Unlike the others, this advice takes a full JoinPoint. makeJP gets null for both this
        // and target because a static initializer has neither.
        MoPubAspect.aspectOf().applyRuntimeConfiguration(Factory.makeJP(ajc$tjp_0, null, null));
        // The storage advice receives the same static part; its bucket settings come from
        // @S3Configuration above.
        S3Aspect.aspectOf().preLoad(ajc$tjp_0);
        // The billing advice runs after the ads advice and before the messaging advice; its items
        // and key are resource ids resolved from R.
        InAppAspect.aspectOf().beforeConfiguration(ajc$tjp_0);
        // The messaging advice gets the build type and flavor that BuildConfig provides in every
        // instance and in the app-wide fields.
        SwrveAspect.aspectOf().ajc$before$com_velvetro_aspects_services_SwrveAspect$8$6273eeff(ajc$tjp_0);
        // The rate-app advice runs last, after every service is configured.
        RateAppAspect.aspectOf().ajc$before$com_velvetro_aspects_RateAppAspect$1$6273eeff(ajc$tjp_0);
    }

    private static void ajc$preClinit() {
        // Building the Factory on this class makes the join point report CloneAppConfig, not
        // BaseAppConfig, as its declaring type.
        Factory factory = new Factory("CloneAppConfig.java", CloneAppConfig.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.configs.CloneAppConfig"), 1);
    }
}
