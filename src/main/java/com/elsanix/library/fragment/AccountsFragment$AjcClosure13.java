/*
 * A second closure over showManageAccountPage that calls aroundBody12 rather than aroundBody10.
 * run casts state[0] to the fragment and state[1] to the join point.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure13 extends AroundClosure {
    public AccountsFragment$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showManageAccountPage_aroundBody12((AccountsFragment) state[0], (JoinPoint) state[1]);
    }
}
