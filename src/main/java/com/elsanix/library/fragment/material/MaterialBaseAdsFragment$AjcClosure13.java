/*
 * Closure for the around advice on bulkSearchFreeAds. It replays the packed arguments into that
 * method's body when the advice proceeds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;
import com.elsanix.library.model.StringsArray;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure13 extends AroundClosure { 

    public MaterialBaseAdsFragment$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The slots hold the fragment, flag, timeout, strings array, three strings and then the
        // join point; the casts fail if the packed order differs.
        MaterialBaseAdsFragment.bulkSearchFreeAds_aroundBody12((MaterialBaseAdsFragment)state[0],(AtomicBoolean)state[1],(AtomicBooleanTimeout)state[2],(StringsArray)state[3],(String)state[4],(String)state[5],(String)state[6],(JoinPoint)state[7]);
        return null;
    }
}
