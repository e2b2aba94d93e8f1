/*
 * Closure for the fragment's manage-account page call, which passes the fragment and join point
 * from its state array to showManageAccountPage_aroundBody8 and returns that method's result to
 * the around advice.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowManageAccountPageClosure extends AroundClosure {
    public ShowManageAccountPageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.showManageAccountPage_aroundBody8((PostLoginFormFragment) state[0], (JoinPoint) state[1]);
    }
}
