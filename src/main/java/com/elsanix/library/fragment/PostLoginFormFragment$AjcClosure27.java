/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from the
 * stored state and returns what goBack_aroundBody26 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostLoginFormFragment$AjcClosure27 extends AroundClosure {
    public PostLoginFormFragment$AjcClosure27(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.goBack_aroundBody26((PostLoginFormFragment) state[0], (JoinPoint) state[1]);
    }
}
