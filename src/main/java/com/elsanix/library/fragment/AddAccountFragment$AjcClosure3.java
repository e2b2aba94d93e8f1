/*
 * Around closure for AddAccountFragment.showMyAccountsPage. run casts state[0] to the fragment and
 * state[1] to the join point, and returns the aroundBody2 result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAccountFragment$AjcClosure3 extends AroundClosure {
    public AddAccountFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AddAccountFragment.showMyAccountsPage_aroundBody2((AddAccountFragment) state[0], (JoinPoint) state[1]);
    }
}
