/*
 * Around closure for asquirePostLink. run casts the fragment and the join point out of state,
 * calls the void body asquirePostLink_aroundBody28, and returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure29 extends AroundClosure {
    public AccountsFragment$AjcClosure29(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountsFragment.asquirePostLink_aroundBody28((AccountsFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
