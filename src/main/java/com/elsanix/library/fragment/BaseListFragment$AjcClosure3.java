/*
 * Around closure for BaseListFragment.restoreListViewState. run unpacks the fragment and the join
 * point, runs the void body aroundBody2, and returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseListFragment$AjcClosure3 extends AroundClosure {
    public BaseListFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseListFragment.restoreListViewState_aroundBody2((BaseListFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
