/*
 * Around closure for BaseListFragment.postponedRestoreListViewState. run casts the fragment and
 * the join point from state, calls the void body, and returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseListFragment$AjcClosure1 extends AroundClosure {
    public BaseListFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseListFragment.postponedRestoreListViewState_aroundBody0((BaseListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
