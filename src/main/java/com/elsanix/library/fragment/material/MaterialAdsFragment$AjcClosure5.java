/*
 * AspectJ around closure: run takes the fragment and join point from the stored state, calls
 * showBottomProgress_aroundBody4 with them and always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdsFragment$AjcClosure5 extends AroundClosure {
    public MaterialAdsFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdsFragment.showBottomProgress_aroundBody4((MaterialAdsFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
