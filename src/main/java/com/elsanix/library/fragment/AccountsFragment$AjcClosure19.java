/*
 * Around closure for showPostLocationsPage. run casts state[0] to the fragment and state[1] to the
 * join point, then returns what showPostLocationsPage_aroundBody18 gives back.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure19 extends AroundClosure {
    public AccountsFragment$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountsFragment.showPostLocationsPage_aroundBody18((AccountsFragment) state[0], (JoinPoint) state[1]);
    }
}
