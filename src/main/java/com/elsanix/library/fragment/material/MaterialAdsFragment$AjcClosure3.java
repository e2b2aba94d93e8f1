/*
 * AspectJ around closure: run takes the fragment and join point from the stored state, calls
 * hideBottomProgress_aroundBody2 with them and always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdsFragment$AjcClosure3 extends AroundClosure {
    public MaterialAdsFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdsFragment.hideBottomProgress_aroundBody2((MaterialAdsFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
