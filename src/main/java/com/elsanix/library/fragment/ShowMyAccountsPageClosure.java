/*
 * Closure that proceeds into PostLoginFormFragment.showMyAccountsPage_aroundBody4, using state[0]
 * as the fragment and state[1] as the join point, and returns its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowMyAccountsPageClosure extends AroundClosure {
    public ShowMyAccountsPageClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return PostLoginFormFragment.showMyAccountsPage_aroundBody4((PostLoginFormFragment) this.state[0],
                (JoinPoint) this.state[1]);
    }
}
