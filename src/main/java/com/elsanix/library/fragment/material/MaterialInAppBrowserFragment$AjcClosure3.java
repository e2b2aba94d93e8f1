/*
 * Around-advice closure whose run ignores its parameter and calls
 * showMaterialAdPageBack_aroundBody2 with the fragment from state[0] and the join point from
 * state[1].
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialInAppBrowserFragment$AjcClosure3 extends AroundClosure {

    public MaterialInAppBrowserFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])this.state;
        return MaterialInAppBrowserFragment.showMaterialAdPageBack_aroundBody2((MaterialInAppBrowserFragment)state[0],(JoinPoint)state[1]);
    }
}
