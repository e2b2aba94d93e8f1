/*
 * Closure for the around advice on fakeBulkSearchFreeAds. Proceeding calls its body with the
 * fragment, flag, timeout and join point taken from slots 0 to 3.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure15 extends AroundClosure { 

    public MaterialBaseAdsFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MaterialBaseAdsFragment.fakeBulkSearchFreeAds_aroundBody14((MaterialBaseAdsFragment)state[0],(AtomicBoolean)state[1],(AtomicBooleanTimeout)state[2],(JoinPoint)state[3]);
        return null;
    }
}
