/*
 * Around closure for backgroundBarDrawable. run casts both state[0] and state[1] to
 * BaseUniversalListFragment, takes the join point from state[2], and returns the body's result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseUniversalListFragment$AjcClosure5 extends AroundClosure {
    public BaseUniversalListFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return BaseUniversalListFragment.backgroundBarDrawable_aroundBody4((BaseUniversalListFragment) state[0], (BaseUniversalListFragment) state[1], (JoinPoint) state[2]);
    }
}
