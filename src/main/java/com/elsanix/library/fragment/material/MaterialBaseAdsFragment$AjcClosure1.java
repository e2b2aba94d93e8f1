/*
 * Closure for the around advice on the fragment's refreshMoPubStatus. Proceeding runs the body
 * with the fragment from slot 0 and the join point from slot 1.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure1 extends AroundClosure { 

    public MaterialBaseAdsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MaterialBaseAdsFragment.refreshMoPubStatus_aroundBody0((MaterialBaseAdsFragment)state[0],(JoinPoint)state[1]);
        return null;
    }
}
