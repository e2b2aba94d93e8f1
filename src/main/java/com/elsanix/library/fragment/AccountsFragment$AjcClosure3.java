/*
 * Around closure for AccountsFragment.showUniversalPostPage. run casts the fragment, its String
 * argument and the join point from state, and returns the aroundBody2 result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure3 extends AroundClosure {
    public AccountsFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showUniversalPostPage_aroundBody2((AccountsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
