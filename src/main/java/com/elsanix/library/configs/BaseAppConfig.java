/*
 * Declares the themes and the support settings as class annotations. When the class is
 * initialized, the static block builds a static-initialization join point for this class and hands
 * it to the theme advice and then the support advice, which receive this class through it.
 */
package com.elsanix.library.configs;

import com.elsanix.library.R;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.ATheme;
import com.velvetro.aspects.annotations.configuration.ThemesConfiguration;
import com.velvetro.aspects.annotations.services.HelpshiftConfiguration;
import com.velvetro.aspects.services.HelpshiftAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Application configuration read by the aspects when the class is initialized: the themes the
 * activities name in @AActivityTheme.
 */
@ThemesConfiguration(themes = {
        @ATheme(name = "material_theme", resId = R.style.MaterialTheme),
        @ATheme(name = "material_light_theme_without_actionbar", resId = R.style.MaterialLightThemeWithoutActionBar),
        @ATheme(name = "splash", resId = R.style.SplashTheme)
}, defaultTheme = "material_theme")
@HelpshiftConfiguration(domain = "stand-in.helpshift.com", apiKey = "stand-in-api-key", appId = "stand-in_platform")
public class BaseAppConfig {
    // The static part of this class's initialization join point; it is set by ajc$preClinit before
    // any advice gets it.
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run first: the two advice calls below receive ajc$tjp_0, which is null until this
        // call sets it.
        ajc$preClinit();
        // Runs when BaseAppConfig is initialized, which includes the first use of a subclass such
        // as CloneAppConfig, because a superclass is always initialized before its subclass.
        ThemesAspect.aspectOf().beforeThemesConfiguration(ajc$tjp_0);
        HelpshiftAspect.aspectOf().ajc$before$com_velvetro_aspects_services_HelpshiftAspect$5$6273eeff(ajc$tjp_0);
    }

    private static void ajc$preClinit() {
        // Building the Factory on BaseAppConfig.class makes the join point report this class, and
        // so the annotations above, as its source.
        Factory factory = new Factory("BaseAppConfig.java", BaseAppConfig.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.configs.BaseAppConfig"), 1);
    }
}
