/*
 * Closure with the same state layout as ShowUniversalPostPageClosure (fragment, string argument,
 * join point), but run passes the slots to showUniversalPostPageBody2 and returns that method's
 * result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowUniversalPostPageClosure2 extends AroundClosure {
    public ShowUniversalPostPageClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.showUniversalPostPageBody2((PostLoginFormFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
