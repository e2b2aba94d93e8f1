/*
 * Around closure for the aroundBody20 variant of showPostLocationsPage. run unpacks the fragment
 * and the join point from state and returns the body's result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure21 extends AroundClosure {
    public AccountsFragment$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showPostLocationsPage_aroundBody20((AccountsFragment) state[0], (JoinPoint) state[1]);
    }
}
