/*
 * Holds a PostFragment and its JoinPoint as closure state, so that around advice can run the body
 * of showPostLocationsPage by calling run.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFragment$AjcClosure1 extends AroundClosure {

    public PostFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostFragment.showPostLocationsPage_aroundBody0((PostFragment) state[0], (JoinPoint) state[1]);
    }
}
