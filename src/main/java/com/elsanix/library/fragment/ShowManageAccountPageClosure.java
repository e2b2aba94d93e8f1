package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Passes state {fragment, join point} to showManageAccountPageBody and returns its result.
 */
public class ShowManageAccountPageClosure extends AroundClosure {
    public ShowManageAccountPageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.showManageAccountPageBody((PostLoginFormFragment) state[0], (JoinPoint) state[1]);
    }
}
