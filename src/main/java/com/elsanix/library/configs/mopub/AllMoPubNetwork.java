/*
 * Gives the All network all three unit kinds (regular, originale and native), each with a phone id
 * and a tablet id, so it also overrides nativeMoPub.
 */
package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/** The All units (the MoPub ad servers are stand-ins, so the ids only name them). */
public class AllMoPubNetwork extends MoPubNetwork {
    /**
     * The string passed to applyUnits must match this method's name, because it becomes the method
     * name in the join point signature.
     */
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "all-regular", tabletAdUnitId = "all-regular-tablet"))
    public void regular() {
        applyUnits("regular");
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "all-originale", tabletAdUnitId = "all-originale-tablet"))
    public void originale() {
        applyUnits("originale");
    }

    /**
     * Overriding nativeMoPub is what makes the native unit apply; the base version does nothing.
     */
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE, defAdUnitId = "all-native", tabletAdUnitId = "all-native-tablet"))
    public void nativeMoPub() {
        applyUnits("nativeMoPub");
    }
}
