/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from the
 * stored state and returns what showPostPageBack_aroundBody6 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFormBaseFragment$AjcClosure7 extends AroundClosure {
    public PostFormBaseFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostFormBaseFragment.showPostPageBack_aroundBody6((PostFormBaseFragment) state[0], (JoinPoint) state[1]);
    }
}
