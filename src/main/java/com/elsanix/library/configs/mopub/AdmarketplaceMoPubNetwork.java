/*
 * Gives the Admarketplace network all three unit kinds (regular, originale and native), each with
 * a phone id and a tablet id, and overrides nativeMoPub so that native is covered too.
 */
package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/** The Admarketplace units (the MoPub ad servers are stand-ins, so the ids only name them). */
public class AdmarketplaceMoPubNetwork extends MoPubNetwork {
    /**
     * The unit ids live only in the annotation. The string passed to applyUnits must equal this
     * method's name, because it becomes the method name in the join point signature.
     */
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "admarketplace-regular", tabletAdUnitId = "admarketplace-regular-tablet"))
    public void regular() {
        applyUnits("regular");
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "admarketplace-originale", tabletAdUnitId = "admarketplace-originale-tablet"))
    public void originale() {
        applyUnits("originale");
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE, defAdUnitId = "admarketplace-native", tabletAdUnitId = "admarketplace-native-tablet"))
    public void nativeMoPub() {
        // Without this override, the base class's empty nativeMoPub would run and no native unit
        // would be applied.
        applyUnits("nativeMoPub");
    }
}
