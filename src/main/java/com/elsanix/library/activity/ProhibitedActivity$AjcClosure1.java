/*
 * Lets the around advice on showWebPage proceed: run ignores its args and calls
 * showWebPage_aroundBody0 with the activity in state[0] and the join point in state[1].
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for showWebPage; state holds the activity and the join point.
 */
public class ProhibitedActivity$AjcClosure1 extends AroundClosure {
    public ProhibitedActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts fix the order of the state array; swapping the two entries would throw
        // ClassCastException.
        return ProhibitedActivity.showWebPage_aroundBody0((ProhibitedActivity) state[0], (JoinPoint) state[1]);
    }
}
