/*
 * Bridges the ad-row click handler into the PitStopAspect around advice: it holds the handler's
 * packed arguments and replays them into the click body when the advice proceeds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$10$AjcClosure1 extends AroundClosure { 

    public MaterialBaseAdsFragment$10$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The ints were boxed with Conversions.intObject when packed, so they are unboxed here.
        MaterialBaseAdsFragment$10.onViewClick_aroundBody0((MaterialBaseAdsFragment$10)state[0], Conversions.intValue(state[1]),(Ad)state[2],Conversions.intValue(state[3]),Conversions.intValue(state[4]),(JoinPoint)state[5]);
        return null;
    }
}
