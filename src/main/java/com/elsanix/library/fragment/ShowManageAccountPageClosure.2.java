package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of showManageAccountPage; state holds the fragment and the join point.
 */
public class ShowManageAccountPageClosure extends AroundClosure {
    public ShowManageAccountPageClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return PostLoginFormFragment.showManageAccountPage_aroundBody8((PostLoginFormFragment) this.state[0],
                (JoinPoint) this.state[1]);
    }
}
