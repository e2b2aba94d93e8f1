/*
 * Around closure for showManageAccountPage. run unpacks the fragment and the join point from state
 * and returns what showManageAccountPage_aroundBody10 yields when the advice proceeds.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure11 extends AroundClosure {
    public AccountsFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showManageAccountPage_aroundBody10((AccountsFragment) state[0], (JoinPoint) state[1]);
    }
}
