/*
 * Closure like the showMyAccountsPage one, but it proceeds into showMyAccountsPage_aroundBody6
 * with the fragment and join point from state, returning that result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowMyAccountsPageRetryClosure extends AroundClosure {
    public ShowMyAccountsPageRetryClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return PostLoginFormFragment.showMyAccountsPage_aroundBody6((PostLoginFormFragment) this.state[0],
                (JoinPoint) this.state[1]);
    }
}
