/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showFavoriteAdsPageBack_aroundBody0, returning its result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdsFragment$AjcClosure1 extends AroundClosure {
    public MaterialAdsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialAdsFragment.showFavoriteAdsPageBack_aroundBody0((MaterialAdsFragment) state[0], (JoinPoint) state[1]);
    }
}
