/*
 * Around closure for AccountsFragment.showPostWebPage. run casts the captured state back to the
 * fragment, the String argument and the join point, and returns the body's result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure1 extends AroundClosure {
    public AccountsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showPostWebPage_aroundBody0((AccountsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
