/*
 * Around-advice closure whose run ignores its parameter and calls
 * showMaterialAdsPageBack_aroundBody0 with the fragment from state[0] and the join point from
 * state[1].
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialInAppBrowserFragment$AjcClosure1 extends AroundClosure {

    public MaterialInAppBrowserFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        return MaterialInAppBrowserFragment.showMaterialAdsPageBack_aroundBody0((MaterialInAppBrowserFragment)state[0],(JoinPoint)state[1]);
    }
}
