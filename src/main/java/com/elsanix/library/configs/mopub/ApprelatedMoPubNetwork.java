/*
 * Gives the Apprelated network all three unit kinds (regular, originale and native), each with a
 * phone id and a tablet id, and overrides nativeMoPub so that native is included.
 */
package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/** The Apprelated units (the MoPub ad servers are stand-ins, so the ids only name them). */
public class ApprelatedMoPubNetwork extends MoPubNetwork {
    /**
     * The string passed to applyUnits must equal this method's name, because it becomes the method
     * name in the join point signature.
     */
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "apprelated-regular", tabletAdUnitId = "apprelated-regular-tablet"))
    public void regular() {
        applyUnits("regular");
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "apprelated-originale", tabletAdUnitId = "apprelated-originale-tablet"))
    public void originale() {
        applyUnits("originale");
    }

    /**
     * Without this override, the base class's empty nativeMoPub would run and no native unit would
     * be applied.
     */
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_NATIVE, defAdUnitId = "apprelated-native", tabletAdUnitId = "apprelated-native-tablet"))
    public void nativeMoPub() {
        applyUnits("nativeMoPub");
    }
}
