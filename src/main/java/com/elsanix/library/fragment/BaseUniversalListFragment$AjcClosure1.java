/*
 * Around closure for BaseUniversalListFragment.setupActionBar. run casts the fragment and the join
 * point from state, calls the void body, and returns null to the advice.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseUniversalListFragment$AjcClosure1 extends AroundClosure {
    public BaseUniversalListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseUniversalListFragment.setupActionBar_aroundBody0((BaseUniversalListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
