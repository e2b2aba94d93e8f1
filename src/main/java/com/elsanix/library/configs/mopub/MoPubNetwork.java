/*
 * The base class for per-network unit sets. Subclasses must supply regular and originale and may
 * override nativeMoPub. Each override calls applyUnits with its own name, so the MoPub aspect's
 * applyPreviouslyConfiguration receives a method-execution join point for that method on this
 * object.
 */
package com.elsanix.library.configs.mopub;

import com.velvetro.aspects.services.MoPubAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One ad network's MoPub units, switched to at run time from the debug settings: each method
 * carries @MoPubConfigurationRuntime with the network's units, which the MoPub aspect applies
 * before the method runs.
 */
public abstract class MoPubNetwork {

    public abstract void regular();

    public abstract void originale();

    /**
     * This is empty by default, so calling it on a network that defines no native unit does
     * nothing.
     */
    public void nativeMoPub() {
    }

    // The woven call of the MoPub aspect's runtime-configuration advice for the named method.
    protected final void applyUnits(String methodName) {
        // The file name and class come from the runtime subclass, so the join point points at the
        // network whose method is running, not at MoPubNetwork.
        Factory factory = new Factory(getClass().getSimpleName() + ".java", getClass());
        JoinPoint.StaticPart part = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", methodName, getClass().getName(), "", "", "", "void"), 1);
        MoPubAspect.aspectOf().applyPreviouslyConfiguration(Factory.makeJP(part, this, this));
    }
}
