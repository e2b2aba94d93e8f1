/*
 * Around closure for showAddAccountPage. run casts the fragment, the String argument and the join
 * point from state, and returns showAddAccountPage_aroundBody6's result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure7 extends AroundClosure {
    public AccountsFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showAddAccountPage_aroundBody6((AccountsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
