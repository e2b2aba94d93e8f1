/*
 * Gives the PubNative network a regular and an originale unit, each with a phone id and a tablet
 * id, and leaves nativeMoPub empty as the base class has it.
 */
package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.annotations.services.MoPubAdUnit;
import com.velvetro.aspects.annotations.services.MoPubConfigurationRuntime;
import com.velvetro.aspects.classes.AdUnitType;

/** The PubNative units (the MoPub ad servers are stand-ins, so the ids only name them). */
public class PubNativeMoPubNetwork extends MoPubNetwork {
    /**
     * The string passed to applyUnits must equal this method's name, since it becomes the method
     * name in the join point signature.
     */
    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_REGULAR, defAdUnitId = "pubnative-regular", tabletAdUnitId = "pubnative-regular-tablet"))
    public void regular() {
        applyUnits("regular");
    }

    @Override
    @MoPubConfigurationRuntime(adUnits = @MoPubAdUnit(type = AdUnitType.MOPUB_ORIGINALE, defAdUnitId = "pubnative-originale", tabletAdUnitId = "pubnative-originale-tablet"))
    public void originale() {
        applyUnits("originale");
    }
}
