/*
 * Around closure for the aroundBody24 variant of showPostPage. run unpacks the fragment and the
 * join point from state and returns the body's result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure25 extends AroundClosure {
    public AccountsFragment$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showPostPage_aroundBody24((AccountsFragment) state[0], (JoinPoint) state[1]);
    }
}
