package com.elsanix.library.configs;

import com.velvetro.aspects.annotations.analytics.configuration.FlurryConfiguration;
import com.velvetro.aspects.annotations.services.HelpshiftConfiguration;
import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfiguration;
import com.velvetro.aspects.annotations.services.S3Configuration;
import com.velvetro.aspects.classes.AdUnitType;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.aspects.services.HelpshiftAspect;
import com.velvetro.aspects.services.MoPubAspect;
import com.velvetro.aspects.services.S3Aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The SDK settings of this build, read by the service aspects when the application creates the
 * class. The SDKs are stand-ins here, so the keys and unit ids only name them; S3 is given no
 * credentials, so the schemas are not synced from a bucket.
 */
@FlurryConfiguration(key = "flurry-standin-key")
@HelpshiftConfiguration(domain = "support.example", apiKey = "helpshift-standin-key", appId = "helpshift-standin-app")
@MoPubConfiguration(adUnits = {
        @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "regular-banner", tabletAdUnitId = "regular-banner-tablet", isDefault = true),
        @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "originale-banner", tabletAdUnitId = "originale-banner-tablet"),
        @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE, defAdUnitId = "native-ads", tabletAdUnitId = "native-ads-tablet")
})
@S3Configuration(bucketName = "schemas", accessKey = "", accessSecret = "")
public class CloneAppConfig extends BaseAppConfig {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
        FlurryAspect.aspectOf().ajc$before$com_velvetro_aspects_services_FlurryAspect$4$6273eeff(ajc$tjp_0);
        HelpshiftAspect.aspectOf().ajc$before$com_velvetro_aspects_services_HelpshiftAspect$5$6273eeff(ajc$tjp_0);
        MoPubAspect.aspectOf().applyRuntimeConfiguration(Factory.makeJP(ajc$tjp_0, null, null));
        S3Aspect.aspectOf().preLoad(ajc$tjp_0);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CloneAppConfig.java", CloneAppConfig.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.configs.CloneAppConfig"), 1);
    }
}
